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
    companion object {
        /** Logs the layout and routing steps when set. */
        var debug = false
    }
}
