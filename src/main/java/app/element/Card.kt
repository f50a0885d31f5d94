package app.element

import androidx.compose.ui.geometry.Offset

/**
 * Small helpers the shape code calls on cards' behalf: whether an opacity shows at all, and one
 * coordinate of a position on a path.
 */
object Card {
    /**
     * Any alpha above zero counts as showing; zero and negative alphas are treated as hidden.
     */
    @JvmStatic
    fun isOpaque(alpha: Float): Boolean = alpha > 0f

    /** Coordinate [axis] (0 = x, 1 = y) of [position]. */
    @JvmStatic
    fun positionCoordinate(axis: Int, position: Offset): Float = if (axis == 0) position.x else position.y
}
