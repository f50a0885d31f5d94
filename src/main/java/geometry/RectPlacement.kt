package geometry

import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation

/**
 * Steps that place a rect (a cursor or content box) in page space: the horizontal step moves the
 * rect's left edge to x, keeping its width, and returns its top for the vertical step that follows.
 */
object BoundsUtils {
    fun applyToRect(bounds: Rect, x: Float, rect: Rect): Float = placeLeft(x, rect)
}

object TransformUtils {
    fun applyToRect(bounds: Rect, x: Float, rect: Rect): Float = placeLeft(x, rect)

    fun applyToRect(transformation: Transformation, x: Float, rect: Rect): Float = placeLeft(x, rect)
}

internal fun placeLeft(x: Float, rect: Rect): Float {
    val w = rect.width
    rect.left = x
    rect.right = x + w
    return rect.top
}
