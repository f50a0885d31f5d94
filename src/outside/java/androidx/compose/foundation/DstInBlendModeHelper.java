/*
 * Returns BlendMode.DST_IN's position in the platform enum's declaration order.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;

public final class DstInBlendModeHelper {
    public static int dstInOrdinal() {
        return BlendMode.DST_IN.ordinal();
    }
}
