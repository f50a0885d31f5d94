/*
 * A callback on one Boolean state: variant 1 inverts it, and every other variant sets it false.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOrToggleAction implements Function0 {
    public final int variant;
    public final MutableState<Boolean> $showSettingsDialog$delegate;

    /**
     * The raw parameter is stored as MutableState<Boolean>. Variant 1 unboxes the value, so a null
     * or a non-Boolean value in the state throws at that point.
     */
    public ResetOrToggleAction(MutableState mutableState, int i) {
        this.variant = i;
        this.$showSettingsDialog$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$showSettingsDialog$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                MutableState<Boolean> mutableState = this.$showSettingsDialog$delegate;
                // The new value is the inverse of the flag read on this same state.
                mutableState.setValue(Boolean.valueOf(!mutableState.getValue()));
                return Unit.INSTANCE;
            default:
                // This does the same as variant 0, so every value except 1 resets the flag.
                this.$showSettingsDialog$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
