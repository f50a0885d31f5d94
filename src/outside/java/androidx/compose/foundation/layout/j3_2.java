/*
 * Builds animation bounds from the lower and upper inset limits, passed in that order.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class j3_2 {
    public static WindowInsetsAnimation.Bounds b(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }
}
