/*
 * Resets one state on invoke, either to the int 0 or to false depending on the variant given at
 * construction. This lets one class reset either an integer state or a boolean state.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
  // 0: reset to 0, otherwise: reset to false
  public final int variant;
  public final MutableState state;

  public ResetFlagAction(MutableState state, int variant) {
    this.variant = variant;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Any variant other than 0 falls through to the boolean reset; for example, 1 and -1 both
    // write false.
    switch (this.variant) {
        case 0: {
            this.state.setValue(0);
            return Unit.INSTANCE;
        }
        default: {
            this.state.setValue(false);
            return Unit.INSTANCE;
        }
    }
  }
}
