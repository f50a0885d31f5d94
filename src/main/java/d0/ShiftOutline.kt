package d0

import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation
import geometry.placeLeft
import geometry.placeRight

/** The left step of moving a rect from a card's contents into page space; see geometry.BoundsUtils. */
object ShiftLeftOutline {
    /**
     * Forwards unchanged to placeLeft with the same arguments.
     */
    fun shift(transformation: Transformation, x: Float, rect: Rect): Float = placeLeft(transformation, x, rect)
}

/** The right step of moving a rect from a card's contents into page space; see geometry.BoundsUtils. */
object ShiftRightOutline {
    /**
     * Forwards unchanged to placeRight with the same arguments.
     */
    fun shift(transformation: Transformation, x: Float, rect: Rect): Float = placeRight(transformation, x, rect)
}
