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
     * For each recognized text, the cells its box covers in a grid of card-sized cells four columns
     * wide, numbered row by row (SearchResultView shades them over the card's image).
     */
    val indices: List<List<Int>>
        get() = cardOcr?.objs?.map { obj ->
            obj.points.chunked(2).filter { it.size == 2 }.map { (x, y) ->
                (y / card.height).toInt() * 4 + (x / card.width).toInt().coerceIn(0, 3)
            }.distinct()
        } ?: emptyList()

    /**
     * BIT_COUNT also sets when a nearby match is merged into the previous result.
     */
    companion object {
        // Number of context characters taken on each side of a search match
        const val BIT_COUNT = 8
    }
}
