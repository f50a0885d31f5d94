/*
 * Builds a platform WindowInsetsAnimation for the inset type mask i, with the given interpolator
 * and a duration in milliseconds.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class i3_2 {
    public static WindowInsetsAnimation b(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }
}
