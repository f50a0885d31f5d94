package geometry

import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation

/*
 * The steps that place a content rect inside its card: each moves one side of [rect] by the
 * card's transformation and hands back the value the next step starts from.
 */

/** Moves [rect] so that its left side stands at [x] plus the offset of [m]; returns its top. */
fun offsetLeft(m: Transformation, x: Float, rect: Rect): Float {
    rect.offsetBy(x + m.offsetX - rect.left, 0f)
    return rect.top
}

/** Moves [rect] down by the vertical offset of [m]; returns its height ([y] is the running left the caller carries). */
fun offsetTop(m: Transformation, y: Float, rect: Rect): Float {
    rect.offsetBy(0f, m.offsetY)
    return rect.height
}

/** Keeps [rect]'s right side at least at its left; returns [value] plus [rect]'s top within the card. */
fun offsetRight(m: Transformation, value: Float, rect: Rect): Float {
    if (rect.right < rect.left) rect.right = rect.left
    return value + rect.top - m.offsetY
}
