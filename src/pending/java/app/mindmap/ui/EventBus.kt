package app.mindmap.ui

import java.util.WeakHashMap

/**
 * The board's touch handling as the tasks it starts (ShapeDetectTask) and the selection see it:
 * the map, the pen action, the event under way, the double-tap wait, the status and mode actions.
 */
typealias EventBus = TouchGestureHandler

private val eventBuses = WeakHashMap<Mind, EventBus>()

/** The touch handling of the map's board, made on first use; one for each map. */
val Mind.eventBus: EventBus
    get() = synchronized(eventBuses) { eventBuses.getOrPut(this) { TouchGestureHandler(this) } }
