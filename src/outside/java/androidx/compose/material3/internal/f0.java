/*
 * Static wrappers for a typeface builder from an asset path, a one-millisecond duration and a
 * bounded file-tree walk.
 */
package androidx.compose.material3.internal;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Set;

public final class f0 {
    public static Typeface.Builder b(AssetManager assetManager, String str) {
        return new Typeface.Builder(assetManager, str);
    }

    public static Duration e() {
        // ChronoUnit.MILLIS has a fixed length, so this always yields one millisecond.
        return ChronoUnit.MILLIS.getDuration();
    }

    /**
     * The set holds FileVisitOption values. A maxDepth of 0 visits only the start path, and an
     * IOException from the walk propagates to the caller.
     */
    public static void f(Path path, Set set, int maxDepth, FileVisitor fileVisitor) throws IOException {
        Files.walkFileTree(path, set, maxDepth, fileVisitor);
    }
}
