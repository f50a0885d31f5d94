/*
 * Serializable, mutable record of a card's text and id, with an optional OCR result.
 */
package app.search

import com.dalneren.ocr.OcrResult
import kotlinx.serialization.Serializable

@Serializable
class SearchCard(
    var text: String = "",
    var id: String = "",
    var ocr: OcrResult? = null,
)
