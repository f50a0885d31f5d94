/*
 * Turns a list index into a mapped value: it fetches the item at that index from the captured list
 * and returns whatever the mapper gives for it.
 */
package app.cardstyle;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemMapper implements Function1 {
  public final androidx.compose.foundation.r1_2 mapper;
  public final List listItems;

  public ItemMapper(androidx.compose.foundation.r1_2 mapper, List listItems) {
    this.mapper = mapper;
    this.listItems = listItems;
  }

  @Override
  public final Object invoke(Object arg) {
    // The argument must be a Number, and its int value must be a valid index, or get throws.
    int index = ((Number)arg).intValue();
    return this.mapper.invoke(this.listItems.get(index));
  }
}
