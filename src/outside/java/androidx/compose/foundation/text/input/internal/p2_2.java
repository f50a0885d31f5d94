/*
 * Implements TextFieldState.NotifyImeListener by handing every onChange, with its old text, new
 * text and restart flag, to the static TransformedTextFieldState.c along with the stored delegate
 * listener and transformed state.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

public final class p2_2 implements TextFieldState.NotifyImeListener {
    /**
     * Passed to TransformedTextFieldState.c ahead of the state, although the constructor takes the
     * state first.
     */
    public final TextFieldState.NotifyImeListener delegate;
    public final TransformedTextFieldState state;

    public p2_2(TransformedTextFieldState transformedTextFieldState, TextFieldState.NotifyImeListener notifyImeListener) {
        this.delegate = notifyImeListener;
        this.state = transformedTextFieldState;
    }

    @Override
    public final void onChange(TextFieldCharSequence oldValue, TextFieldCharSequence newValue, boolean restartIme) {
        TransformedTextFieldState.c(this.delegate, this.state, oldValue, newValue, restartIme);
    }
}
