package app.mindmap.ui.motion

import app.mindmap.ui.Mind

/** Scales the travel of a fling on the board by the map's speed setting. */
object SpeedHelper {
    /** [distance] in screen pixels, scaled by [Mind.settings]' speed factor. */
    fun scaledDistance(mind: Mind, distance: Float): Float = distance * mind.settings.speedFactor
}
