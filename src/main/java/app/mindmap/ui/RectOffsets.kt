package app.mindmap.ui

import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation
import geometry.placeTop

/** The top step of placing a rect from a card into page space (see geometry.BoundsUtils), as the pencil tool names it. */
object RectOffsets {
    /**
     * Forwards to placeTop, as MindBounds and ShiftTopOutline do.
     */
    fun applyOffsetToTop(transformation: Transformation, y: Float, rect: Rect): Float = placeTop(transformation, y, rect)
}
