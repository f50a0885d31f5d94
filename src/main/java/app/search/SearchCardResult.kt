package app.search

import app.resources.Card
import com.dalneren.ocr.OcrResult
import kotlinx.serialization.Serializable

/**
 * One search hit; index and text locate the match within the card.
 */
@Serializable
data class SearchCardResult(
    val card: Card,
    val text: String,
    val index: Int,
    val textUsn: Int = 0,
    val ocr: OcrResult? = null,
    val type: CardType,
    var cardOcr: OcrResult? = null,
    var pageDir: String? = null,
    var ocrUsn: Int = 0
) {
    /**
     * BIT_COUNT also sets when a nearby match is merged into the previous result.
     */
    companion object {
        // Number of context characters taken on each side of a search match
        const val BIT_COUNT = 8
    }
}
