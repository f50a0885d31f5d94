/*
 * A card with its two shrink flags, one per undo or redo side.
 */
package action

import app.resources.Card

data class ShrinkActionData(
    val card: Card,
    val shrink: Boolean,
    val shrink2: Boolean,
)
