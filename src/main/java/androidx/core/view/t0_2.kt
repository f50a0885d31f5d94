package androidx.core.view

import android.view.Window

/** CaptureActivity's window set-up: whether the window's content fits inside the system bars (false: drawn edge to edge). */
object t0_2 {
    /**
     * With false the content draws under the bars and must handle the insets itself.
     */
    @JvmStatic
    fun a(window: Window, decorFitsSystemWindows: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
