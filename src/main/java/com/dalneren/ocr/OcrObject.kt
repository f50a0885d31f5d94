package com.dalneren.ocr

import kotlinx.serialization.Serializable

/**
 * One piece of text recognized in an image.
 */
@Serializable
class OcrObject(
    var text: String = "",
    /** The corners of the text's box in the image, x and y in turn (a search hit shades the match's part of it). */
    var points: List<Float> = emptyList()
)
