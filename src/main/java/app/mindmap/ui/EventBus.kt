package app.mindmap.ui

/**
 * The board's touch handling as the tasks it starts (ShapeDetectTask) and the selection see it:
 * the map, the pen action, the event under way, the double-tap wait, the status and mode actions.
 */
typealias EventBus = TouchGestureHandler

/** The touch handling of the map's board: its one gesture handler. */
val Mind.eventBus: EventBus get() = gestureHandler
