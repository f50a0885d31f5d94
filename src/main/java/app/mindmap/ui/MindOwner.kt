package app.mindmap.ui

import app.resources.Card

/**
 * The card adds of the open map's keys and gestures (mind.cardFactory): each adds an empty card
 * beside the selected one and selects it, through the Mind that owns it.
 */
class MindOwner(@JvmField val mind: Mind) {
    fun addNextCard(card: Card?): Card? = mind.addNextCard(card)

    fun addVerticalCard(down: Boolean = true): Card? = mind.addVerticalCard(down)
}
