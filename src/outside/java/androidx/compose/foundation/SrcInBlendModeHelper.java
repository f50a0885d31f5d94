/*
 * Returns BlendMode.SRC_IN's position in the platform enum's declaration order.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;

public final class SrcInBlendModeHelper {
    public static int srcInOrdinal() {
        return BlendMode.SRC_IN.ordinal();
    }
}
