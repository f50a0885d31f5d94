package geometry

import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation

/**
 * The four steps that move a rect (a cursor or content box) from a card into page space, one edge
 * each, in the order left, right, top, bottom: each step sets its edge to the value given plus the
 * offset of the transformation (none for a plain rect), and returns the current value of the next
 * edge, to which the caller adds its shift for the step after.
 */
object BoundsUtils {
    fun applyToRect(bounds: Rect, x: Float, rect: Rect): Float = placeLeft(bounds, x, rect)

    fun transform(transformation: Transformation, x: Float, rect: Rect): Float = placeLeft(transformation, x, rect)
}

object TransformUtils {
    fun applyToRect(bounds: Rect, x: Float, rect: Rect): Float = placeRight(bounds, x, rect)

    fun applyToRect(transformation: Transformation, x: Float, rect: Rect): Float = placeRight(transformation, x, rect)
}

object DpToPixels {
    fun convert(transformation: Transformation, x: Float, rect: Rect): Float = placeRight(transformation, x, rect)
}

private fun offsetX(t: Any?): Float = (t as? Transformation)?.offsetX ?: 0f

private fun offsetY(t: Any?): Float = (t as? Transformation)?.offsetY ?: 0f

internal fun placeLeft(t: Any?, x: Float, rect: Rect): Float {
    rect.left = offsetX(t) + x
    return rect.right
}

internal fun placeRight(t: Any?, x: Float, rect: Rect): Float {
    rect.right = offsetX(t) + x
    return rect.top
}

internal fun placeTop(t: Any?, y: Float, rect: Rect): Float {
    rect.top = offsetY(t) + y
    return rect.bottom
}

internal fun placeBottom(t: Any?, y: Float, rect: Rect) {
    rect.bottom = offsetY(t) + y
}
