package androidx.compose.foundation.gestures

import com.dalneren.utils.Rect

/**
 * The vertical step of placing a rect in page space (after the horizontal one of
 * geometry.BoundsUtils): moves the rect's top edge to y, keeping its height.
 */
object e1_2 {
    @JvmStatic
    fun i(bounds: Any?, y: Float, rect: Rect) {
        val h = rect.height
        rect.top = y
        rect.bottom = y + h
    }
}
