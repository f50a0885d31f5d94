package geometry

import app.mindmap.ui.Mind

/**
 * Turns a length in screen pixels into map units at the view's current zoom, the units the map's
 * grid and cards are laid out in (a resize delta, or a handle's hit size on a card).
 */
object GridSnapper {
    /**
     * Uses only the vertical scale. For example, a 30 px drag at scaleY 2 gives 15 map units. A
     * scaleY of 0 gives Infinity or NaN.
     */
    fun snap(mind: Mind, value: Float): Float = value / mind.transformation().scaleY
}
