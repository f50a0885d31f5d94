package com.dalneren.ocr

import kotlinx.serialization.Serializable

/**
 * One piece of text recognized in an image.
 */
@Serializable
class OcrObject(
    var text: String = ""
)
