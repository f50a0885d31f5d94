package d0

import app.mindmap.ui.Mind

/** Converts lengths between the screen and the map's document space at the view's zoom. */
object ViewScale {
    /** A screen length in pixels as a length on the map at the current zoom. */
    fun toDocument(mind: Mind, pixels: Float): Float = pixels / mind.transformation().scaleX
}
