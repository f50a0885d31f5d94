/*
 * Returns BlendMode.SRC_OVER's position in the platform enum's declaration order.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;

public final class SrcOverBlendModeHelper {
    public static int srcOverOrdinal() {
        return BlendMode.SRC_OVER.ordinal();
    }
}
