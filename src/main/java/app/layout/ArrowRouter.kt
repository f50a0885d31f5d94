package app.layout

import app.resources.Card

/**
 * Routes the connector lines between cards; its helpers are the extensions on its companion
 * (ConnectorPaths.kt).
 */
class ArrowRouter {

    /**
     * Makes card a child of parent at index (at the end when index is out of range) and parent its
     * only parent; AddCardAction.undo takes both links back.
     */
    fun assignCardToParent(card: Card, parent: Card, index: Int) {
        if (index in 0..parent.children.size) {
            parent.children.add(index, card)
        } else {
            parent.children.add(card)
        }
        card.parents.clear()
        card.parents.add(parent)
    }
    /**
     * card and the cards under it, each subtree after its head; without includeHidden the cards
     * hidden on the page are left out, with theirs.
     */
    fun flatten(card: Card, includeHidden: Boolean): List<Card> {
        if (!includeHidden && card.hidden) return emptyList()
        return listOf(card) + card.children.flatMap { flatten(it, includeHidden) }
    }

    companion object {
        /** Logs the layout and routing steps when set. */
        var debug = false
    }
}
