package geometry

import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation

/*
 * The image insert's names for the steps that move a content rect from its card into page space
 * (see BoundsUtils): the left, the right and the top edge in turn, each set to the value given plus
 * the offset of the card's transformation, each returning the next edge, to which the caller adds
 * its shift (posX, then the contents' top) for the step after.
 */

fun offsetLeft(m: Transformation, x: Float, rect: Rect): Float = placeLeft(m, x, rect)

/**
 * Going by its body, this sets the right edge to x plus the x offset and returns the top edge.
 */
fun offsetTop(m: Transformation, x: Float, rect: Rect): Float = placeRight(m, x, rect)

/**
 * Going by its body, this sets the top edge to y plus the y offset and returns the bottom edge.
 */
fun offsetRight(m: Transformation, y: Float, rect: Rect): Float = placeTop(m, y, rect)
