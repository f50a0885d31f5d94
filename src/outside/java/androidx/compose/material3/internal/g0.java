/*
 * Wraps typeface creation from a file descriptor and a file copy with caller-chosen options.
 */
package androidx.compose.material3.internal;

import android.graphics.Typeface;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public final class g0 {
    public static Typeface.Builder b(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    /**
     * Files.copy fails with FileAlreadyExistsException when the target exists, unless
     * REPLACE_EXISTING is among the options.
     */
    public static void e(Path source, Path target, CopyOption[] copyOptionArr) throws IOException {
        Files.copy(source, target, copyOptionArr);
    }
}
