/*
 * A callback that writes a fixed Boolean, chosen at construction, into a state. Every call writes
 * the same value, and no variant switch is involved.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction2 implements Function0 {
    public final boolean $value;
    public final MutableState<Boolean> $valueState;

    public SetFlagAction2(boolean z, MutableState<Boolean> mutableState) {
        this.$value = z;
        this.$valueState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$valueState.setValue(Boolean.valueOf(this.$value));
        return Unit.INSTANCE;
    }
}
