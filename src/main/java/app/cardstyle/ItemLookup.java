/*
 * Turns a numeric argument into an index, fetches that item from the captured list, and returns
 * null. get throws if the index is out of range.
 */
package app.cardstyle;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemLookup implements Function1 {
  public final List listItems;

  public ItemLookup(List listItems) {
    this.listItems = listItems;
  }

  @Override
  public final Object invoke(Object arg) {
    int index = ((Number)arg).intValue();
    this.listItems.get(index);
    return null;
  }
}
