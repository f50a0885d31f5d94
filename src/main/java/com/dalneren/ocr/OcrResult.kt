/*
 * Holds a list of OCR objects and joins their text in reverse order, one per line.
 */
package com.dalneren.ocr

import kotlinx.serialization.Serializable

@Serializable
class OcrResult {
    var objs: MutableList<OcrObject> = mutableListOf()


    val content: String
        get() = objs.reversed().joinToString("\n") { it.text }
}
