/*
 * Returns the linear extended sRGB color space's enum ordinal.
 */
package androidx.compose.material3.internal;

import android.graphics.ColorSpace;

public final class x0_2 {
    public static int a() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }
}
