/*
 * Static helpers for two Android text APIs: adding a visible line's bounds to a CursorAnchorInfo
 * builder, and creating a GraphemeClusterSegmentFinder for a text and its TextPaint.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public final class w_2 {
    public static void b(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static GraphemeClusterSegmentFinder a(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }
}
