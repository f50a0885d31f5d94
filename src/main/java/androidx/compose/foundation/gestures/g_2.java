/*
 * Static helpers that build strings and append fixed runs of PathBuilder commands; the path
 * helpers change the builder passed in, so calls on one builder add segments in the order they are
 * made.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.dalneren.utils.XLog;

import java.util.List;

public final class g_2 {

    /**
     * Joins str, the decimal form of i and str2 with no separators, e.g. a(7, "id=", ";") gives
     * "id=7;".
     */
    public static String a(int i, String str, String str2) { return new StringBuilder(str).append(i).append(str2).toString(); }

    /**
     * Returns the builder's node list after the close, so the caller gets every node added to this
     * builder so far, not only these three.
     */
    public static List b(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void c(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.close();
    }

    /**
     * Unlike c, the last vertical move is absolute, ending at y = f4 whatever the current y is.
     */
    public static void d(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
    }

    public static void e(String str, int i, XLog.Companion companion) {
        companion.dbg(new StringBuilder(str).append(i).toString());
    }
}
