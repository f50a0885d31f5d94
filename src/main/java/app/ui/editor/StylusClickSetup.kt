package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.concurrent.Worker

/**
 * Notifies the listener hub about the mind and registers the stylus click handler.
 */
fun stylusClickSetup(
    mind: Mind,
    coordinates: MutableState<LayoutCoordinates>,
    lastClick: MutableState<Long>,
    lastTap: MutableState<Long>,
    startX: MutableState<Float>,
    startY: MutableState<Float>,
    worker: MutableState<Worker>
) {
    // The hub hears about the mind before the stylus handler is registered, so listeners see the
    // current mind before any click.
    MindListenerHub.onMindUpdated(mind)

    // register global stylus click handler
    MotionEvent.stylusClick = (
        StylusClickHandler(
            coordinates = coordinates,
            mind = mind,
            lastClick = lastClick,
            lastTap = lastTap,
            startX = startX,
            startY = startY,
            worker = worker
        )
    )
}
