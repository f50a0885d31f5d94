package app.mindmap.ui

import action.AddContentAction
import app.element.Content
import app.element.ShapeContent
import app.resources.Card
import com.dalneren.utils.MotionEvent

/**
 * Puts a line recognized while the pen is still down on the card (run on the UI thread), with its
 * end at the pointer of the gesture under way ([event]), so that the stroke goes on as the line.
 */
class MotionUpdate(
    private val content: Content,
    private val bus: EventBus,
    private val card: Card,
    private val event: MotionEvent,
) : () -> Unit {
    override fun invoke() {
        val mind = bus.mind
        // The content is added to the page first, so that the end point moves on content the card
        // already holds.
        AddContentAction.AddContentCreator.create(mind, mind.currentPage(), card, listOf(content))
        if (content is ShapeContent) {
            // from screen to the card's content space, as the pen maps its points
            val t = mind.transformation()
            // Screen to card space: add the view offset, divide by the zoom, then subtract the
            // card's position and its matrix offset. Example: event.x 300, offsetX 100, scaleX 2
            // gives page 200. With posX 150 and matrix offset 0, x is 50.
            val x = (event.x + t.offsetX) / t.scaleX - card.posX - card.matrix.offsetX
            val y = (event.y + t.offsetY) / t.scaleY - card.posY - card.matrix.offsetY
            content.movePointWithSnap(x, y)
        }
        // Redraws once, after both the add and the point move.
        mind.refresh(false, null)
    }
}
