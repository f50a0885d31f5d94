/*
 * Static helpers for a list hash and PathBuilder shapes. One closes a path of a line, a vertical
 * segment and a horizontal segment and returns its nodes. One closes a triangle from the current
 * point, and one adds segments without closing.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class i1_2 {
    /**
     * Example: list hash 10, i 2 and startIndex 3 give (10 + 2) * 3 = 36; int math wraps on
     * overflow, and startIndex 0 always gives 0.
     */
    public static int a(List list, int i, int startIndex) {
        return (list.hashCode() + i) * startIndex;
    }

    public static List b(PathBuilder obj, float x, float y, float dy, float dx) {
        obj.lineTo(x, y);
        obj.verticalLineToRelative(dy);
        obj.horizontalLineToRelative(dx);
        obj.close();
        // The nodes are read after close(), so the returned list includes the close command.
        return obj.getNodes();
    }

    public static void c(PathBuilder obj, float x, float y, float x2, float y2) {
        obj.lineTo(x, y);
        obj.lineTo(x2, y2);
        obj.close();
    }

    public static void d(PathBuilder obj, float dy, float dx, float dy2, float dy3) {
        obj.verticalLineToRelative(dy);
        obj.lineToRelative(dx, dy2);
        obj.verticalLineToRelative(dy3);
    }
}
