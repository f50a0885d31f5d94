package app.mindmap.ui

import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation
import geometry.placeTop

/** The top step of moving a rect from a card's contents into page space; see geometry.BoundsUtils. */
object ShiftTopOutline {
    /**
     * Forwards to placeTop, as MindBounds and RectOffsets do.
     */
    fun shift(transformation: Transformation, y: Float, rect: Rect): Float = placeTop(transformation, y, rect)
}
