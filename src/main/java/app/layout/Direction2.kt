package app.layout

import kotlinx.serialization.Serializable

/**
 * The side of a card a link line ends on; AnchorMap reads the sides by ordinal: left, right, top,
 * bottom, centre.
 */
@Serializable
enum class Direction2 {
    /**
     * AnchorMap reads these by ordinal, so the order has to stay.
     */
    LEFT, RIGHT, UP, DOWN, NONE
}

typealias AnchorSide = Direction2
