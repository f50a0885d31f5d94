package app.dialog

import com.dalneren.utils.Rect

/**
 * Grows a dirty rect to cover one curve segment of a stroke.
 */
object BoundsUtil {
    /** Widens [rect] to cover the points (x0, y0), (x1, y1) and (x2, y2), each padded by [width]. */
    fun expand(x0: Float, y0: Float, x1: Float, y1: Float, x2: Float, y2: Float, rect: Rect, width: Float) {
        // Padding by the width keeps the stroke's thickness inside the rect: x values 0..10 with
        // width 2 give -2..12.
        val left = minOf(x0, x1, x2) - width
        val top = minOf(y0, y1, y2) - width
        val right = maxOf(x0, x1, x2) + width
        val bottom = maxOf(y0, y1, y2) + width
        rect.union(Rect(left, top, right, bottom))
    }
}
