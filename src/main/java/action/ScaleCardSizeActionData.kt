/*
 * Holds a card's target width, height and autoWidth, with optional images and Rects matched by
 * index.
 */
package action

import app.element.BoardState
import app.resources.Card
import com.dalneren.utils.Rect

data class ScaleCardSizeActionData(
    val c: Card,
    val w: Float,
    val h: Float,
    val autoWidth: Boolean,
    var images: List<BoardState> = emptyList(),
    var imageRects: List<Rect> = emptyList()
)
