/*
 * Gives the Display P3 named color space ordinal and the UTC zone id.
 */
package androidx.compose.material3.internal;

import android.graphics.ColorSpace;

import java.time.ZoneId;

public final class t0_2 {
    public static int a() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    public static ZoneId b() {
        return ZoneId.of("UTC");
    }
}
