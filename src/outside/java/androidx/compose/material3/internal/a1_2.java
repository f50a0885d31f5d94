/*
 * Each method wraps one platform call in a plain static method.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

public final class a1_2 {
    /**
     * The result is the enum's declaration position, not an identifier fixed by the color space
     * itself.
     */
    public static int a() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }

    public static NotificationChannel b() {
        return new NotificationChannel("notification_id", "notification_name", 4);
    }

    /**
     * The flags value 2 goes to registerReceiver unchanged.
     */
    public static void c(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }
}
