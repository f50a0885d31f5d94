package geometry

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation

/**
 * The four steps that move a rect (a cursor or content box) from a card into page space, one edge
 * each, in the order left, right, top, bottom: each step sets its edge to the value given plus the
 * offset of the transformation (none for a plain rect), and returns the current value of the next
 * edge, to which the caller adds its shift for the step after.
 */
object BoundsUtils {
    /**
     * Bounds adds an offset only if it is a Transformation, otherwise none. This sets rect.left to
     * x and returns rect.right.
     */
    fun applyToRect(bounds: Rect, x: Float, rect: Rect): Float = placeLeft(bounds, x, rect)

    fun transform(transformation: Transformation, x: Float, rect: Rect): Float = placeLeft(transformation, x, rect)

    // The names the card gestures, the area selection, the card resize and the shape
    // point mover give the left and right steps, and a screen amount at the map's zoom
    fun alignLeft(transformation: Transformation, x: Float, rect: Rect): Float = placeLeft(transformation, x, rect)

    fun alignedX(transformation: Transformation, x: Float, rect: Rect): Float = placeLeft(transformation, x, rect)

    fun mapLeft(transformation: Transformation, x: Float, rect: Rect): Float = placeLeft(transformation, x, rect)

    fun setRight(transformation: Transformation, x: Float, rect: Rect): Float = placeRight(transformation, x, rect)

    /** [pixels] in screen pixels at the zoom of [mind] (a page amount times the zoom). */
    fun scaled(mind: Mind, pixels: Float): Float = pixels * mind.scale()

    // The left step, as the pencil tool names it
    fun applyOffsetToLeft(transformation: Transformation, x: Float, rect: Rect): Float = placeLeft(transformation, x, rect)
}

/** The left step of placing a rect in page space (see [BoundsUtils]), as the card gestures name it. */
object RectEdges {
    fun setLeft(transformation: Transformation, x: Float, rect: Rect): Float = placeLeft(transformation, x, rect)
}

/**
 * These share a name with BoundsUtils.applyToRect but run the right step: they set rect.right and
 * return rect.top.
 */
object TransformUtils {
    fun applyToRect(bounds: Rect, x: Float, rect: Rect): Float = placeRight(bounds, x, rect)

    fun applyToRect(transformation: Transformation, x: Float, rect: Rect): Float = placeRight(transformation, x, rect)
}

/**
 * convert and toPixels are overloads. With a Transformation they set rect.right; with a Mind they
 * scale a length, so 30 px at zoom 1.5 converts to 20 units.
 */
object DpToPixels {
    fun convert(transformation: Transformation, x: Float, rect: Rect): Float = placeRight(transformation, x, rect)

    // The right step under the names the area selection, the card resize and the shape
    // point mover call it by; and the conversions between screen pixels and page units at the
    // zoom of a map
    fun toPixels(transformation: Transformation, x: Float, rect: Rect): Float = placeRight(transformation, x, rect)

    /**
     * Despite the y in its name, this sets rect.right from offsetX.
     */
    fun alignedY(transformation: Transformation, x: Float, rect: Rect): Float = placeRight(transformation, x, rect)

    fun mapRight(transformation: Transformation, x: Float, rect: Rect): Float = placeRight(transformation, x, rect)

    /** [pixels] on screen as page units of [mind] (divided by its zoom). */
    fun convert(mind: Mind, pixels: Float): Float = pixels / mind.scale()

    /** [units] of the page of [mind] as screen pixels (times its zoom). */
    fun toPixels(mind: Mind, units: Float): Float = units * mind.scale()

    // The right step, as the pencil tool names it
    fun applyOffsetToRight(transformation: Transformation, x: Float, rect: Rect): Float = placeRight(transformation, x, rect)
}

/**
 * Anything that is not a Transformation, null included, adds no offset.
 */
private fun offsetX(t: Any?): Float = (t as? Transformation)?.offsetX ?: 0f

private fun offsetY(t: Any?): Float = (t as? Transformation)?.offsetY ?: 0f

/**
 * With offsetX 10 and x 5, left becomes 15. The right edge returned is still its old value, to
 * which the caller adds its shift.
 */
internal fun placeLeft(t: Any?, x: Float, rect: Rect): Float {
    rect.left = offsetX(t) + x
    return rect.right
}

internal fun placeRight(t: Any?, x: Float, rect: Rect): Float {
    rect.right = offsetX(t) + x
    return rect.top
}

/**
 * Vertical steps use offsetY, horizontal ones offsetX.
 */
internal fun placeTop(t: Any?, y: Float, rect: Rect): Float {
    rect.top = offsetY(t) + y
    return rect.bottom
}

/**
 * The last step has no next edge to return.
 */
internal fun placeBottom(t: Any?, y: Float, rect: Rect) {
    rect.bottom = offsetY(t) + y
}
