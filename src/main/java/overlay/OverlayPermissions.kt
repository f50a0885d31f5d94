package overlay

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point

/**
 * The floating capture of CaptureActivity: createFloatingCapture (once the overlay permission is
 * granted) sets where each capture goes, the bitmap and its top-left on the screen;
 * CaptureScreenService hands each capture to it; onCaptureCanceled drops it and closes the activity.
 */
object OverlayPermissions {
    /**
     * Only one callback is held; a second createFloatingCapture replaces the first.
     */
    private var onCapture: ((Bitmap, Point) -> Unit)? = null

    fun createFloatingCapture(activity: Activity, onCapture: (Bitmap, Point) -> Unit) {
        this.onCapture = onCapture
    }

    fun captured(bitmap: Bitmap, point: Point) {
        // A capture that arrives with no callback set, or after a cancel, is dropped.
        onCapture?.invoke(bitmap, point)
    }

    fun onCaptureCanceled(activity: Activity) {
        onCapture = null
        activity.finish()
    }
}
