/*
 * Holds small path and string helpers, plus a text inclusion check that defers to the companion of
 * TextInclusionStrategy.
 */
package androidx.compose.ui.test;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextInclusionStrategy;

public final class e0 implements TextInclusionStrategy {
    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder a(String arg0, String arg1) {
        return new StringBuilder().append(arg0).append(arg1);
    }

    /**
     * Draws three relative sides, then closes: b(p, 10, 5, -10) from (0,0) visits (0,10), (5,10)
     * and (5,0), then joins back to the subpath start.
     */
    public static void b(PathBuilder arg0, float arg1, float arg2, float arg3) {
        arg0.verticalLineToRelative(arg1);
        arg0.horizontalLineToRelative(arg2);
        arg0.verticalLineToRelative(arg3);
        arg0.close();
    }

    public static void c(PathBuilder arg0, float arg1, float arg2, float arg3, float arg4) {
        arg0.lineToRelative(arg1, arg2);
        arg0.horizontalLineTo(arg3);
        arg0.verticalLineToRelative(arg4);
    }

    public static void d(PathBuilder arg0, float arg1, float arg2, float arg3) {
        arg0.verticalLineToRelative(arg1);
        arg0.horizontalLineToRelative(arg2);
        arg0.verticalLineTo(arg3);
    }

    @Override
    public boolean isIncluded(Rect nodeBounds, Rect parentBounds) {
        return TextInclusionStrategy.Companion.c(nodeBounds, parentBounds);
    }

}
