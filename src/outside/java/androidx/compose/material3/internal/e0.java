/*
 * Wraps two platform calls: one creates a bitmap with an explicit config, alpha flag and color
 * space, the other makes a typeface builder from a file.
 */
package androidx.compose.material3.internal;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Typeface;

import java.io.File;

public final class e0 {
    public static Bitmap a(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static Typeface.Builder b(File file) {
        return new Typeface.Builder(file);
    }
}
