package androidx.compose.material3

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** CaptureActivity's start of the capture service, as a foreground service. */
object u5 {
    /**
     * The started service has to call startForeground soon after, or Android stops it.
     */
    @JvmStatic
    fun d(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)
}
