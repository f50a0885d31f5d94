package app.layout

import kotlinx.serialization.Serializable

/**
 * The direction in which a card lays out its children, stored by name in the card json.
 */
@Serializable
enum class Direction {
    /**
     * Stored by name, so renaming an entry breaks saved card json; reordering does not.
     */
    Horizontal, Left, Right, Down, Up, TreeUp, TreeDown, TreeUpBoth, TreeDownBoth, Fishbone;

    /** Children stack above or below the card rather than beside it. */
    fun isVertical(): Boolean = this == Down || this == Up || this == TreeUpBoth || this == TreeDownBoth

    fun isHorizontal(): Boolean = !isVertical()
}
