/*
 * Static helpers for vector-path building, for combining a Dp hash with two ints, and for
 * appending a logging URL. The path helpers either create a builder or extend the caller's, and
 * those that close a subpath either return the node list or leave the builder positioned for a new
 * one.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.List;

public final class PathBuilderHelpers {
    public static int combineDpHash(float f, int i, int i2) {
        // If the Dp hash were 7, with i = 3 and i2 = 31 the result is (7 + 3) × 31 = 310; large
        // values wrap around silently under int arithmetic.
        return (Dp.hashCode_impl(f) + i) * i2;
    }

    public static PathBuilder createMovePath(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        // The builder comes back unclosed, so the caller keeps adding segments from (f + f3, f4).
        return pathBuilder;
    }

    public static String appendUrl(StringBuilder sb, String str) {
        sb.append(UMLogUtils.makeUrl(str));
        // The caller's StringBuilder is changed, and the returned string holds all it contained
        // before plus the new URL text.
        return sb.toString();
    }

    public static List buildVerticalPath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void buildMoveAndClosePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.close();
        // The moveTo after close starts a fresh subpath, so the next segment begins at (f3, f4)
        // rather than at the closed shape's start.
        pathBuilder.moveTo(f3, f4);
    }
}
