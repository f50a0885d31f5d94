package app.pen

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import app.action.PaintPenAction
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect

/**
 * A pen tool: it takes the touches of one stroke from the pen action (PaintPenAction), draws the
 * stroke under way over the map, and places the finished stroke on the card when the pen lifts.
 * The tools name some hooks differently (onEvent or onTouch, dirtyRectOf or getBounds); each pair
 * is one hook.
 */
abstract class BaseTool : Pen() {

    /** Drops the stroke under way. */
    open fun reset() {}

    /** Draws the stroke under way onto the overlay [canvas]. */
    open fun draw(mind: Mind, canvas: Canvas) {}

    /** The area of [card] in page space that the stroke under way covers. */
    open fun dirtyRectOf(card: Card): Rect = Rect()

    /**
     * Defaults to dirtyRectOf, so a tool need override only one of the pair.
     */
    open fun getBounds(card: Card): Rect = dirtyRectOf(card)

    /** The outline of the stroke under way, if it has one. */
    open fun getPath(): Path? = null

    /** Takes one touch of the stroke on [card]; true when the tool used it. */
    open fun onEvent(mind: Mind, card: Card, paintAction: PaintPenAction, event: MotionEvent): Boolean = false

    /**
     * Defaults to onEvent, so a tool need override only one of the pair. A tool that overrides
     * neither refuses every touch.
     */
    open fun onTouch(mind: Mind, card: Card, paintAction: PaintPenAction, event: MotionEvent): Boolean =
        onEvent(mind, card, paintAction, event)

    /** A tool lets go of its stroke under way. */
    override fun dispose() = reset()
}
