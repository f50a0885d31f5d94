/*
 * Sets the builder's channel id to "notification_id", the same id a1_2.b gives its channel.
 */
package androidx.compose.material3.internal;

import android.app.Notification;

public final class y0_2 {
    public static void d(Notification.Builder builder) {
        builder.setChannelId("notification_id");
    }
}
