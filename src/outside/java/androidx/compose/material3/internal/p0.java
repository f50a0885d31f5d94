/*
 * Registers the activity's Direction receiver with the given filter and passes flags value 2 to
 * registerReceiver.
 */
package androidx.compose.material3.internal;

import android.content.IntentFilter;

import com.dalneren.mind.MainActivity;

public final class p0 {
    public static void e(MainActivity mainActivity, MainActivity.Direction direction, IntentFilter intentFilter) {
        mainActivity.registerReceiver(direction, intentFilter, 2);
    }
}
