/*
 * Grabs one screen frame per start: a virtual display mirrors the screen into an ImageReader, the
 * first frame is copied, cropped and handed on on the main thread, then display, projection and
 * service are released.
 */
package com.dalneren.mind.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import overlay.OverlayPermissions

/**
 * The screen capture CaptureActivity starts once the user allowed it ("code" and "data" are the
 * permission's result): a foreground service that takes one frame of the screen ("width" x
 * "height"), cuts out "rect" and hands it to the floating capture (OverlayPermissions), then stops.
 */
class CaptureScreenService : Service() {
    val notificationId = 1011

    override fun onBind(intent: Intent?): IBinder? = null

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) return START_NOT_STICKY
        // Foreground status comes before getMediaProjection, which recent Android versions require
        // for screen capture.
        startForeground(notificationId, notification())
        val data = intent.getParcelableExtra<Intent>("data") ?: return stop()
        val manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val projection = manager.getMediaProjection(intent.getIntExtra("code", 0), data) ?: return stop()
        // Missing or non-positive sizes fall back to the display, e.g. width 0 becomes
        // displayMetrics.widthPixels.
        val width = intent.getIntExtra("width", 0).takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        val height = intent.getIntExtra("height", 0).takeIf { it > 0 } ?: resources.displayMetrics.heightPixels
        // No rect, or an empty one, means the whole frame.
        val rect = intent.getParcelableExtra<Rect>("rect")?.takeIf { !it.isEmpty } ?: Rect(0, 0, width, height)
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        val display = projection.createVirtualDisplay("capture", width, height, resources.displayMetrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, null)
        reader.setOnImageAvailableListener({ r ->
            val image = r.acquireLatestImage() ?: return@setOnImageAvailableListener
            val plane = image.planes[0]
            // Rows may be padded: rowStride / pixelStride is the padded row length, e.g. 4352 / 4
            // gives 1088 pixels for a 1080-wide frame, so the copy matches the buffer.
            val full = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, height, Bitmap.Config.ARGB_8888)
            full.copyPixelsFromBuffer(plane.buffer)
            image.close()
            // Clamps the crop to the frame, e.g. (100,100,2000,500) on a 1080-wide frame becomes
            // (100,100,1080,500).
            rect.intersect(0, 0, width, height)
            OverlayPermissions.captured(Bitmap.createBitmap(full, rect.left, rect.top, rect.width(), rect.height()), Point(rect.left, rect.top))
            // Detached so frames that still arrive are not handled twice.
            r.setOnImageAvailableListener(null, null)
            display?.release()
            projection.stop()
            stop()
        }, Handler(Looper.getMainLooper()))
        return START_NOT_STICKY
    }

    /**
     * Removes the notification and ends the service; returning START_NOT_STICKY lets callers
     * return it directly.
     */
    private fun stop(): Int {
        stopForeground(true)
        stopSelf()
        return START_NOT_STICKY
    }

    private fun notification(): Notification {
        // Notification channels exist only from API 26 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return Notification.Builder(this).build()
        val channel = NotificationChannel("capture", "Screen capture", NotificationManager.IMPORTANCE_LOW)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        return Notification.Builder(this, "capture").setSmallIcon(android.R.drawable.ic_menu_camera).build()
    }
}
