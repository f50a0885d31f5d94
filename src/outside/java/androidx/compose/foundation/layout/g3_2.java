/*
 * Starts control of a window inset animation for the inset type mask i. It uses a duration of -1
 * and no interpolator, reports to the listener, and can be cancelled through the signal.
 */
package androidx.compose.foundation.layout;

import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

public final class g3_2 {
    public static void b(WindowInsetsController obj, int i, CancellationSignal signal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        obj.controlWindowInsetsAnimation(i, -1L, null, signal, windowInsetsAnimationControlListener);
    }
}
