/*
 * Removes the entry at the captured index from a list held in state. It copies every other entry
 * into a new ArrayList and writes that back, so the state receives a new list instead of the old
 * one being mutated.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class RemoveIndexAction implements Function0 {
  public final MutableState items;
  public final int index;

  public RemoveIndexAction(MutableState items, int index) {
    this.items = items;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    MutableState items = this.items;
    Iterable values = (List) items.getValue();
    ArrayList list = new ArrayList<>();
    int i = 0;
    for (Object item : values) {
      int next = i + 1;
      // The counter turns negative only after more than Integer.MAX_VALUE items, and that case is
      // reported as an index overflow.
      if (i < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      String tag = (String) item;
      // An index outside 0 to size-1 matches no entry, so the list is copied unchanged. For
      // example, index 1 on [a, b, c] yields [a, c].
      if (i != this.index) {
        list.add(item);
      }
      i = next;
    }
    items.setValue(list);
    return Unit.INSTANCE;
  }
}
