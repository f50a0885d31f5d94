/*
 * A callback that sets a Boolean state true for variant 1, and false for variant 0 or any other
 * value.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagOnOffAction implements Function0 {
    public final int variant;
    public final MutableState<Boolean> $isFim$delegate;

    public SetFlagOnOffAction(MutableState mutableState, int i) {
        this.variant = i;
        this.$isFim$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$isFim$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.$isFim$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // The fallback is false, so only variant 1 ever sets the flag.
            default:
                this.$isFim$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
