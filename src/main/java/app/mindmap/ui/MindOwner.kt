package app.mindmap.ui

import app.resources.Card

/**
 * The card adds of the open map's keys and gestures (mind.cardFactory): each adds an empty card
 * beside the selected one and selects it, through the Mind that owns it.
 */
class MindOwner(@JvmField val mind: Mind) {
    fun addNextCard(card: Card?): Card? = mind.addNextCard(card)

    /**
     * With no argument, down is true.
     */
    fun addVerticalCard(down: Boolean = true): Card? = mind.addVerticalCard(down)

    // The card's own add-child and add-sibling buttons, which add beside that card
    fun addChild(card: Card): Card? = mind.addNextCard(card)

    /**
     * addVerticalCard adds beside the selected card, so card is selected first. It stays selected,
     * or the new card is, after the call.
     */
    fun addSibling(card: Card): Card? {
        mind.selectCard(card)
        return mind.addVerticalCard()
    }
}
