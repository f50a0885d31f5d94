/*
 * Click handler that takes the book of the captured card entry and passes it to the callback, with
 * an empty string as the second argument, then returns Unit.
 */
package app.cardstyle;

import app.search.CardEntry;

import menu.BookItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickInvoker implements Function0 {
  public final Function2<BookItem, String, Unit> callback;
  public final CardEntry card;

  public ClickInvoker(Function2<? super BookItem, ? super String, Unit> callback, CardEntry card) {
    this.callback = (Function2<BookItem, String, Unit>) callback;
    this.card = card;
  }

  @Override
  public final Object invoke() {
    BookItem item = this.card.getBook();
    this.callback.invoke(item, "");
    return Unit.INSTANCE;
  }
}
