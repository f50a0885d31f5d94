/*
 * Composable callback that reruns the dialog content for the captured action. It forwards the
 * Composer it receives and the stored changed mask, with the mask's lowest bit set through
 * updateChangedFlags.
 */
package app.cardstyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
  public final Function0 action;
  public final int changed;

  /**
   * Takes the changed mask first and the action second, the reverse of the field order.
   */
  public ActionComposable(int changed, Function0 action) {
    this.action = action;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    QADialogKt.qaDialogContent(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
