/*
 * Forwards to InputMethodManager.acceptStylusHandwritingDelegation, so the given view accepts a
 * stylus handwriting delegation.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class k_2 {
    public static void a(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
