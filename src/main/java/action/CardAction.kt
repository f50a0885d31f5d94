package action

import app.element.Content
import app.mindmap.ui.Mind
import app.mindmap.ui.Page
import app.resources.Card
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.WeakReference

/**
 * Base class for undoable card actions. perform and undo return the area to redraw, or null.
 */
abstract class CardAction {

    abstract val name: String

    /**
     * Held weakly so that a recorded action does not keep the Mind alive.
     */
    var mindRef: WeakReference<Mind>? = null

    fun getMind(): Mind? {
        return mindRef?.get()
    }

    /**
     * A null argument keeps the previous reference rather than clearing it.
     */
    fun setMind(m: Mind?) {
        if (m != null) {
            mindRef = WeakReference(m)
        }
    }

    // the card affected
    var card: Card? = null

    // the page to which the action belongs
    var page: Page? = null

    // optional items
    var items: List<Content>? = mutableListOf()

    open fun perform(mind: Mind): Rect? = null

    open fun undo(mind: Mind): Rect? = null

    /**
     * By default the gesture hooks do not consume the event.
     */
    open fun onTap(mind: Mind, event: MotionEvent): Boolean = false


    open fun onPress(mind: Mind, event: MotionEvent) {}

    open fun onLongPress(mind: Mind, event: MotionEvent): Boolean = false

    open fun onRelease(mind: Mind, event: MotionEvent): Boolean = false

    open fun onDrag(mind: Mind, downEvent: MotionEvent, upEvent: MotionEvent): Boolean = false

    // the forms the board's gesture handler calls: a release with its down event, a drag event, the name
    open fun onRelease(mind: Mind, downEvent: MotionEvent, upEvent: MotionEvent): Boolean = false

    open fun onDrag(mind: Mind, event: MotionEvent): Boolean = false

    /** Readies the action for a gesture on [mind]'s board. */
    open fun prepare(mind: Mind) = setMind(mind)

    @JvmName("nameOf")
    fun getName(): String = name

}
