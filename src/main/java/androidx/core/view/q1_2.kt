package androidx.core.view

import android.view.View
import android.view.Window

/**
 * CaptureActivity's system-bar controller over [window]: [a] sets whether the status bar (a) and the
 * navigation bar (b) draw dark icons for a light background.
 */
class q1_2(window: Window, view: View) {
    /**
     * One controller for window and view, shared by both bar setters.
     */
    @JvmField val a = Bars(WindowInsetsControllerCompat(window, view))

    class Bars(private val controller: WindowInsetsControllerCompat) {
        fun a(light: Boolean) {
            // true gives dark status bar icons, for a light bar background.
            controller.isAppearanceLightStatusBars = light
        }

        fun b(light: Boolean) {
            // true gives dark navigation bar icons.
            controller.isAppearanceLightNavigationBars = light
        }
    }
}
