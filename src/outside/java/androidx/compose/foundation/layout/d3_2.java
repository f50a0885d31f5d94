/*
 * Sets the controlled window insets to the given value with alpha 1, fully opaque, and animation
 * fraction 0.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

public final class d3_2 {
    public static void a(WindowInsetsAnimationController obj, Insets insets) {
        obj.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }
}
