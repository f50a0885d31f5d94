/*
 * Casts the argument to a WindowInsetsAnimationControlListener; an object of another type throws
 * ClassCastException.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationControlListener;

public final class f3_2 {
    public static WindowInsetsAnimationControlListener a(Object obj) {
        return (WindowInsetsAnimationControlListener) obj;
    }
}
