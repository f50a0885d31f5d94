/*
 * Bridges a JavaScript LaTeX renderer to Kotlin: the page calls these methods, and a finished
 * render or an error ends in onFinished with a decoded image or null.
 */
package com.dalneren.utils.misc

import android.graphics.BitmapFactory
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.dalneren.utils.XLog

class WebAppInterface(
    private val onFinished: (bitmap: ImageBitmap?) -> Unit,
    private val onError: (msg: String) -> Unit,
) {
    @JavascriptInterface
    fun log(msg: String) {
        XLog.dbg("latex: $msg")
    }

    @JavascriptInterface
    fun onError(errorMessage: String) {
        XLog.error("latex JavaScript Error: $errorMessage")
        // A script error still completes the render, handing back a null image.
        onFinished(null)
    }

    @JavascriptInterface
    fun onRenderFinished(base64Data: String) {
        XLog.dbg("onRenderFinished")
        try {
            // Invalid Base64 throws into the catch, and bytes that are not a decodable image make
            // decodeByteArray return null, which is passed on.
            val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            onFinished(bitmap?.asImageBitmap())
        } catch (e: Exception) {
            onError("Failed to save image: ${e.message}")
        }
    }
}
