/*
 * Supplier that reads the captured list item's value fresh on every call.
 */
package app.grid;

import kotlin.jvm.functions.Function0;

public final class ValueGetter implements Function0 {
  public final ListItem<Object> item;

  public ValueGetter(ListItem<Object> item) {
    this.item = item;
  }

  @Override
  public final Object invoke() {
    return this.item.getValue();
  }
}
