/*
 * Android platform helpers for a blend-mode enum position, a text-run cursor lookup, and a named
 * render node.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;
import android.graphics.RenderNode;
import android.text.TextPaint;

public final class RenderAndTextHelpers {
    public static int srcOutOrdinal() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int findTextRunCursor(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        // The context runs from 0 to i and is treated as left-to-right, while i2 is the offset the
        // cursor search starts from.
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 2);
    }

    public static RenderNode createEdgeEffectRenderNode() {
        // A new node is built on every call; the name only labels it for debugging.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
