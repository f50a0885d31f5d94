package app.mindmap.ui

import com.dalneren.utils.MotionEvent

/**
 * The pointer handler's memory across events: the click candidate started by the last
 * single-pointer press (currentEvent) and the event built just before (lastEvent).
 */
object PointerHistory {
    /**
     * This is a single object, so both values carry across events and boards. Both start null.
     */
    var currentEvent: MotionEvent? = null
    var lastEvent: MotionEvent? = null
}
