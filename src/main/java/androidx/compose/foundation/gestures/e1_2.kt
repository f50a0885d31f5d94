package androidx.compose.foundation.gestures

import com.dalneren.utils.Rect

/**
 * The last step of placing a rect in page space (see geometry.BoundsUtils): sets its bottom edge.
 */
object e1_2 {
    /**
     * Passes bounds on as given, null included, to geometry.placeBottom.
     */
    @JvmStatic
    fun i(bounds: Any?, y: Float, rect: Rect) = geometry.placeBottom(bounds, y, rect)
}
