package app.mindmap.ui

import com.dalneren.utils.MotionEvent

// The map's selection manager and gesture handler (Mind.selection, Mind.gestureHandler)
// under the names the board's pointer input and the tools call them.

/** The map's selection manager, whose controller gets the first say on taps and long presses. */
val Mind.pointerTarget: SelectionManager2 get() = selection

/** The gesture handler under the name the link toolbar reads its link tool from. */
val Mind.manager: TouchGestureHandler get() = gestureHandler

/** Hands one pointer event of the board to the gesture handler; true when it was consumed. */
fun Mind.dispatchEvent(event: MotionEvent, param: ActionParam): Boolean = gestureHandler.handleEvent(event, param)

/** Whether cards are picked with the area selection. */
fun Mind.hasSelectedCards(): Boolean = pointerTarget.getAllCards().isNotEmpty()
