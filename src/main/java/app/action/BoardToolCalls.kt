package app.action

import action.ShapeAction
import app.mindmap.ui.ActionHandler

// The board's touch handling as the selection tool (CardView) reaches it through the map's actions.

/** Stops the board's long-press and double-tap waits, once a tool has taken the gesture. */
fun ActionHandler.cancelPending() {
    // Both waits stop, so neither a long press nor a double tap fires for a gesture a tool has
    // taken.
    mind.gestureHandler.stopLongPress()
    mind.gestureHandler.stopDoubleTapWait()
}

/** The link tool of the map's board. */
val ActionHandler.linkAction: LinkTool get() = mind.gestureHandler.linkTool

/** The shape tool of the map's board, answering for this map (whether a press draws a shape). */
val ActionHandler.shapeAction: ShapeAction get() = mind.gestureHandler.shapeTool.also { it.setMind(mind) }
