package androidx.compose.foundation

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/** CaptureActivity's navigation bar (Android 10 and later): the system adds no contrast scrim behind it, so it stays transparent. */
object t1_2 {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    fun c(window: Window) {
        // Only available on API 29 and later. Callers on older devices need a version check first.
        window.isNavigationBarContrastEnforced = false
    }
}
