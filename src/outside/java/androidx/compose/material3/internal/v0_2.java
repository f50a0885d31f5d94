/*
 * Returns the extended sRGB named color space's enum ordinal.
 */
package androidx.compose.material3.internal;

import android.graphics.ColorSpace;

public final class v0_2 {
    public static int a() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }
}
