/*
 * Static helpers over Android platform graphics and window calls that exist from API 29 onward.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;
import android.graphics.RenderNode;
import android.view.Window;

public final class AndroidGraphicsUtils {
    public static int dstBlendModeOrdinal() {
        return BlendMode.DST.ordinal();
    }

    public static void setNodePosition(RenderNode renderNode, int i, int i2) {
        // Left and top stay at 0, so i becomes the node's width and i2 its height; setPosition's
        // boolean result is dropped.
        renderNode.setPosition(0, 0, i, i2);
    }

    public static void disableNavigationBarContrastEnforcement(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
