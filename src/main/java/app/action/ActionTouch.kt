package app.action

import action.CardAction
import app.mindmap.ui.CardController
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import app.resources.Card
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect

/** The touch steps the drawing tools share: the card under a touch, and a finger's tap. */
object ActionTouch {

    /** The card under [event], other than [except]. */
    fun findCard(action: CardAction, mind: Mind, event: MotionEvent, except: Card?): Card? =
        mind.cardAt(event)?.takeIf { it !== except }

    /** A finger's tap while a pen tool is on selects the card under it. */
    fun handleFinger(action: CardAction, mind: Mind, event: MotionEvent): Boolean {
        // With no card under the finger, this returns false and selects nothing.
        val card = findCard(action, mind, event, null) ?: return false
        mind.selectCard(card)
        return true
    }
}

/** The card under [event], other than [except]: the call form of the tools that inherit it (CardView). */
fun CardAction.findCard(mind: Mind, event: MotionEvent, except: Card?): Card? =
    ActionTouch.findCard(this, mind, event, except)

/** Whether a touch lands on the card bar, which the tools leave to the bar. */
object BarHitTest {
    // card is not read. A hidden bar never claims a touch. area is compared in the event's screen
    // coordinates.
    fun isOverBar(mind: Mind, card: Card?, event: MotionEvent, area: Rect): Boolean =
        mind.bar.visible && area.contains(event.getX(), event.getY())
}

/** Whether a touch lands on the picked contents, which the select tool then moves. */
object SelectionHitTest {
    fun isOverSelection(mind: Mind, card: Card?, event: MotionEvent, area: Rect): Boolean {
        // With no active selection, a touch is never a hit.
        if (!mind.selection.isActive()) return false
        val t = mind.transformation()
        // Screen to board is (screen + offset) / scale. Example: x 100, offsetX 50, scaleX 2 gives
        // 75.
        return mind.selection.bounds.contains((event.getX() + t.offsetX) / t.scaleX, (event.getY() + t.offsetY) / t.scaleY)
    }
}

/** A piece of erasing queued for the erase thread. */
class EraseRequest(val rect: Rect)

/** The map the controller's board shows, as the eraser's snapshots name it. */
val CardController.document: MindMap get() = editor.map

// the getter-call forms the eraser uses on an event
fun MotionEvent.getPointerCount(): Int = pointerCount
fun MotionEvent.getEventTime(): Long = eventTime
fun MotionEvent.getClickable(): Boolean = clickable
