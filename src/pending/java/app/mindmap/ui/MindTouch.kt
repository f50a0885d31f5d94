package app.mindmap.ui

import com.dalneren.utils.MotionEvent
import java.util.WeakHashMap

// touch: the map's selection manager and gesture handler, under the names the board's pointer
// input calls them. They live here, held per map, while the touch cluster is outside the build;
// once it is in, they become Mind members (selection = SelectionManager2(this) in place of the
// ContentSelection, pointerTarget = selection, gestureHandler = TouchGestureHandler(this)).

/** The selection manager and the gesture handler of one open map. */
private class TouchParts(mind: Mind) {
    val selection = SelectionManager2(mind)
    val gestureHandler = TouchGestureHandler(mind)
}

private val touchParts = WeakHashMap<Mind, TouchParts>()

private fun Mind.touchParts(): TouchParts = synchronized(touchParts) { touchParts.getOrPut(this) { TouchParts(this) } }

/** The map's selection manager, whose controller gets the first say on taps and long presses. */
val Mind.pointerTarget: SelectionManager2 get() = touchParts().selection

val Mind.gestureHandler: TouchGestureHandler get() = touchParts().gestureHandler

/** The gesture handler under the name the link toolbar reads its link tool from. */
val Mind.manager: TouchGestureHandler get() = gestureHandler

/** Hands one pointer event of the board to the gesture handler; true when it was consumed. */
fun Mind.dispatchEvent(event: MotionEvent, param: ActionParam): Boolean = gestureHandler.handleEvent(event, param)

/** Whether cards are picked with the area selection. */
fun Mind.hasSelectedCards(): Boolean = pointerTarget.getAllCards().isNotEmpty()
