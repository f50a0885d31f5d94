package com.dalneren.ocr

import androidx.compose.ui.graphics.ImageBitmap
import ocr.CodeTextRecognizer

/**
 * A text recognizer for images. The recognition engine is outside code that this build does not
 * have: the one installed is the stand-in of stubs/ocr, which reads the text of QR codes and
 * barcodes in the image.
 */
interface OcrManager {
    fun recognizeImage(image: ImageBitmap): OcrResult?

    companion object {
        // Settable at run time to install another engine; with null, manager() returns null and no
        // recognition is available.
        var installed: OcrManager? = object : OcrManager {
            // Returns null, not an empty result, when no code is found; each code found becomes
            // one OcrObject with its text and box.
            override fun recognizeImage(image: ImageBitmap): OcrResult? =
                CodeTextRecognizer.recognize(image).takeIf { it.isNotEmpty() }
                    ?.let { codes -> OcrResult().apply { codes.forEach { (text, box) -> objs.add(OcrObject(text, box)) } } }
        }
    }
}

fun OcrManager.Companion.manager(): OcrManager? = installed
