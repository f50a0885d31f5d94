/*
 * Sets whether a RenderNode clips its drawing to its outline.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class q0_2 {
    public static final void e(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }
}
