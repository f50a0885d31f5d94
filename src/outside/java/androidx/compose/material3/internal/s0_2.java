/*
 * Gets the locale's short date pattern for a chronology; the null time style leaves the time part
 * out of the pattern.
 */
package androidx.compose.material3.internal;

import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.util.Locale;

public final class s0_2 {
    public static String b(Chronology chronology, Locale locale) {
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, chronology, locale);
    }
}
