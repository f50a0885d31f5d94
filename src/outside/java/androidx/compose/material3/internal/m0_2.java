/*
 * Looks up a notification channel by a fixed id and moves a date-time to the first of its month.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.time.ZonedDateTime;

public final class m0_2 {
    public static NotificationChannel a(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static ZonedDateTime c(ZonedDateTime zonedDateTime) {
        // Keeps the time, zone and month, changing only the day to 1.
        return zonedDateTime.withDayOfMonth(1);
    }
}
