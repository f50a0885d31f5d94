package app.mindmap.ui

import com.dalneren.utils.MotionEvent
import java.util.WeakHashMap

// touch: the map's selection manager and gesture handler, under the names the board's pointer
// input calls them. They live here, held per map, while the touch cluster is outside the build;
// once it is in, they become Mind members (selection = SelectionManager2(this) in place of the
// ContentSelection, pointerTarget = selection, gestureHandler = TouchGestureHandler(this)).

// The selection manager registers its tool with the gesture handler as it is made, so each has
// its own table: the gesture handler is made first, on the manager's call.
private val selections = WeakHashMap<Mind, SelectionManager2>()
private val gestureHandlers = WeakHashMap<Mind, TouchGestureHandler>()

/** The map's selection manager, whose controller gets the first say on taps and long presses. */
val Mind.pointerTarget: SelectionManager2
    get() = synchronized(selections) { selections.getOrPut(this) { SelectionManager2(this) } }

/** The map's one gesture handler (also its eventBus). */
val Mind.gestureHandler: TouchGestureHandler
    get() = synchronized(gestureHandlers) { gestureHandlers.getOrPut(this) { TouchGestureHandler(this) } }

/** The gesture handler under the name the link toolbar reads its link tool from. */
val Mind.manager: TouchGestureHandler get() = gestureHandler

/** Hands one pointer event of the board to the gesture handler; true when it was consumed. */
fun Mind.dispatchEvent(event: MotionEvent, param: ActionParam): Boolean = gestureHandler.handleEvent(event, param)

/** Whether cards are picked with the area selection. */
fun Mind.hasSelectedCards(): Boolean = pointerTarget.getAllCards().isNotEmpty()
