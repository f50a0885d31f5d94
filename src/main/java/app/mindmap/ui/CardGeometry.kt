package app.mindmap.ui

import com.dalneren.utils.Rect

/** The padding step of placing a rect inside a card; see geometry.BoundsUtils. */
object CardGeometry {
    fun applyToRect(bounds: Rect, x: Float, rect: Rect): Float {
        val w = rect.width
        rect.left = x
        rect.right = x + w
        return rect.top
    }
}
