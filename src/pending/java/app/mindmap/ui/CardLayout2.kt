package app.mindmap.ui

import app.layout.Direction
import app.resources.Card

/**
 * Walks card trees for the page: which direction a card's children take, and the cards of a tree.
 */
object CardLayout2 {

    /** A card takes the direction of its parent unless the parent lays out on both sides. */
    fun resolveDirection(card: Card, target: Direction): Direction {
        val parent = card.parents.firstOrNull() ?: return card.direction
        return when (parent.direction) {
            Direction.Horizontal -> if (target == Direction.Left || target == Direction.Right) target else card.direction
            else -> parent.direction
        }
    }

    val layouter = Layouter()

    class Layouter {
        /** The card and all its descendants, parents first. */
        fun collectCards(card: Card): List<Card> = card.getRelatedCards()
    }
}
