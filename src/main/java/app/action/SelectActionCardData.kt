/*
 * Snapshot of a card's position, size and matrix offsets. The secondary constructor takes the
 * geometry first and the card last, then reorders into the primary constructor.
 */
package app.action

import app.resources.Card

data class SelectActionCardData(
    val card: Card,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val bOffsetX: Float,
    val bOffsetY: Float
) {
    companion object Factory {
        /**
         * Copies the Float values at call time, so later card moves leave this snapshot unchanged.
         */
        fun fromCard(card: Card) : SelectActionCardData {
            return SelectActionCardData(
                card,
                card.posX,
                card.posY,
                card.width,
                card.height,
                card.matrix.offsetX,
                card.matrix.offsetY
            )
        }
    }

    // The argument names and order the card gestures build a snapshot with
    constructor(x: Float, y: Float, w: Float, h: Float, ox: Float, oy: Float, card: Card) : this(card, x, y, w, h, ox, oy)
}
