package com.dalneren.ocr

import androidx.compose.ui.graphics.ImageBitmap

/**
 * A text recognizer for images. The recognition engine is outside code that this build does not
 * have, so none is installed: manager() answers null and search matches card text only.
 */
interface OcrManager {
    fun recognizeImage(image: ImageBitmap): OcrResult?

    companion object {
        var installed: OcrManager? = null
    }
}

fun OcrManager.Companion.manager(): OcrManager? = installed
