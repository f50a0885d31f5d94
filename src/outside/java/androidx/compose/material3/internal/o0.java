/*
 * Returns the CIE XYZ named color space's position in its enum.
 */
package androidx.compose.material3.internal;

import android.graphics.ColorSpace;

public final class o0 {
    public static int a() {
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }
}
