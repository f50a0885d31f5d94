package app.mindmap.ui

import com.dalneren.utils.Rect

/** The top step of placing a rect inside a card; see geometry.BoundsUtils. */
object CardGeometry {
    /**
     * Delegates unchanged, so any rule for x and rect lives in placeTop.
     */
    fun applyToRect(bounds: Rect, x: Float, rect: Rect): Float = geometry.placeTop(bounds, x, rect)
}
