package com.dalneren.mind

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Writes a PNG of the activity's whole window to the screenshot folder (system property
 * screenshot.dir, else target/screenshots) and returns the file. PixelCopy renders the window
 * with Robolectric's native graphics; Compose's captureToImage() would wait for a frame callback
 * that Robolectric never delivers.
 */
fun writeScreenPng(activity: Activity, name: String): File {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    // -1 is no PixelCopy result code. It stays if the callback never ran, and the check below
    // reports it.
    var result = -1
    PixelCopy.request(activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
    // The callback is posted to the main looper. Idling runs it before result is read.
    shadowOf(Looper.getMainLooper()).idle()
    check(result == PixelCopy.SUCCESS) { "PixelCopy failed: $result" }
    // mkdirs creates the folder on first use and keeps an existing one.
    val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
    val file = File(dir, "$name.png")
    // PNG is lossless, so the quality value 100 has no effect.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("screenshot ${bitmap.width}x${bitmap.height} -> $file")
    return file
}
