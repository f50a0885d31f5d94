package app.mindmap.ui

import app.resources.Card

/**
 * Puts card, or a new card with text at (x, y), on the open page of owner's Mind as a top-level map
 * (CardController.insertCard); with select it becomes the selected card. Nothing is recorded for
 * undo: the actions that call it record themselves.
 */
fun createCard(owner: MindOwner, x: Float, y: Float, text: String, card: Card?, select: Boolean): Card {
    val mind = owner.mind
    // The page must exist before insertCard places the card; a map with no pages gets an empty one
    // here.
    mind.addRootMap()
    val c = card ?: Card.createCard().also {
        it.setText(text)
        it.posX = x
        it.posY = y
    }
    // card == null tells insertCard whether the card was made here rather than handed in.
    mind.cardManager.insertCard(c, card == null, select)
    return c
}
