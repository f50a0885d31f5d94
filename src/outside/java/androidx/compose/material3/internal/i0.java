/*
 * Clears a Paint's font variation settings by passing null.
 */
package androidx.compose.material3.internal;

import android.graphics.Paint;

public final class i0 {
    public static void c(Paint paint) {
        paint.setFontVariationSettings(null);
    }
}
