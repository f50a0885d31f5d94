/*
 * Gives a weekday's full standalone name in the given locale.
 */
package androidx.compose.material3.internal;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

public final class h0_2 {
    public static String b(DayOfWeek dayOfWeek, Locale locale) {
        return dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, locale);
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void c() {
    }
}
