package app.action

import app.element.Content
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.pdf.Transformation

/**
 * A move of drawn elements by [offset], from the source card into the target card (none when they
 * stay in the source), with the geometry of both cards before and after it; [state] is the map
 * that is marked changed when the move is replayed or undone.
 */
class MoveRecord(
    val elements: List<Content>,
    val offset: Transformation,
    val sourceBefore: CardGeometry,
    val sourceAfter: CardGeometry,
    val targetBefore: CardGeometry?,
    val targetAfter: CardGeometry?,
    val state: Mind,
) {
    /** Where a card stood and how big it was. */
    class CardGeometry(
        val card: Card,
        val x: Float = card.x,
        val y: Float = card.y,
        val width: Float = card.width,
        val height: Float = card.height,
        val minWidth: Float = card.getMinWidth(),
        val minHeight: Float = card.getMinHeight(),
    )
}
