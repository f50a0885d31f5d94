/*
 * Looks up a color-space ordinal and creates a notification channel under a fixed id, with the
 * visible name supplied by the caller.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;

public final class q0_2 {
    public static int a() {
        return ColorSpace.Named.DCI_P3.ordinal();
    }

    public static NotificationChannel b(String str) {
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }
}
