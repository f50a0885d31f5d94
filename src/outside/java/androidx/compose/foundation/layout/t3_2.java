/*
 * Static helpers that run fixed sequences of calls on a caller-supplied StringBuilder or
 * PathBuilder, changing it in place.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class t3_2 {
    public t3_2() {
    }

    /**
     * Returns the builder's whole content, not just the appended part. For example, with "x"
     * already in it, adding "ab" and ';' returns "xab;".
     */
    public static String a(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * For example, b(pb, 10, 0, 5, 5) draws to (10,0), then (15,0), then (15,5), closes the
     * subpath, and returns every node built so far.
     */
    public static List b(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Same edges in a different order, with the absolute line last; it closes the path but returns
     * nothing.
     */
    public static void c(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
    }

    /**
     * Leaves the subpath open, and all three moves are relative to the current point.
     */
    public static void d(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.lineToRelative(f3, f4);
    }
}
