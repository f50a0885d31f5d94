/*
 * Gets narrow standalone weekday names for a locale and applies a font variation settings string
 * to a Paint.
 */
package androidx.compose.material3.internal;

import android.graphics.Paint;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

public final class j0 {
    public static String b(DayOfWeek dayOfWeek, Locale locale) {
        return dayOfWeek.getDisplayName(TextStyle.NARROW_STANDALONE, locale);
    }

    public static void c(Paint paint, String str) {
        paint.setFontVariationSettings(str);
    }
}
