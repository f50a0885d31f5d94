/*
 * Wraps a no-argument action as a confirm handler. Invoking it calls the action once and returns
 * Unit. The current-check, converted, card-id and parsed states are kept as public fields
 * alongside the action.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.mindmap.ui.MapPage;
import app.mindmap.ui.Mind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAction2 implements Function0 {
  public final Function0 action;
  public final MutableState currentCheck;
  public final MutableState converted;
  public final MutableState cardIds;
  public final State parsed;

  public ConfirmAction2(Function0 action, MutableState currentCheck, MapPage currentMap, Mind editor, MutableState converted, MutableState cardIds, State parsed) {
    this.action = action;
    this.currentCheck = currentCheck;
    this.converted = converted;
    this.cardIds = cardIds;
    this.parsed = parsed;
  }

  @Override
  public final Object invoke() {
    Mind.Companion companion = Mind.Companion;
    this.action.invoke();
    return Unit.INSTANCE;
  }
}
