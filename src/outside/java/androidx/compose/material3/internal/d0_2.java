/*
 * java.time helpers; a is negative, zero or positive as the duration is below, at or above zero.
 */
package androidx.compose.material3.internal;

import java.time.Duration;
import java.time.LocalDate;

public final class d0_2 {
    public static int a(Duration duration) {
        return duration.compareTo(Duration.ZERO);
    }

    public static LocalDate f(int year, int month) {
        return LocalDate.of(year, month, 1);
    }
}
