/*
 * Sets a Boolean MutableState to false whenever dispose is called, so the flag reads false once
 * the disposable effect that returned this handle ends.
 */
package app.ui.editor;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class FlagResetHandle implements DisposableEffectResult {
    public final MutableState<Boolean> flagState;

    public FlagResetHandle(MutableState<Boolean> flagState) {
        this.flagState = flagState;
    }

    @Override
    public final void dispose() {
        this.flagState.setValue(Boolean.FALSE);
    }
}
