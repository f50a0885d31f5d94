/*
 * A callback that sets a Boolean state false for variant 0 and true for every other variant.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagValueAction implements Function0 {
    public final int variant;
    public final MutableState<Boolean> $mainCardShowAddAnswer$delegate;

    public SetFlagValueAction(MutableState mutableState, int i) {
        this.variant = i;
        this.$mainCardShowAddAnswer$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$mainCardShowAddAnswer$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // This is the reverse of SetFlagOnOffAction: here an unknown variant sets true, not
            // false.
            default:
                this.$mainCardShowAddAnswer$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
