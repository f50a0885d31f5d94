package app.mindmap.ui

import action.CardAction
import app.resources.Card

/** Runs card actions on the open map for the tools and importers, each one undoable. */
class ActionHandler(val mind: Mind) {
    fun execute(action: CardAction) = mind.execute(action)

    // After cards moved, their trees are laid out afresh
    /**
     * Drops what was laid out and drawn for card and the cards under it, so the next layout
     * places them anew; with keepCache the drawn pictures are kept.
     */
    fun detachCard(card: Card, keepCache: Boolean) {
        // The card's whole subtree is marked, so its next layout places every card in it again.
        for (c in card.descendantsIncludingSelf()) {
            c.laidOut = false
            if (!keepCache) c.cached = false
        }
    }
}

/** Card operations that the importers and the style tools apply to whole trees. */
class CardOps(val mind: Mind) {
    /**
     * Colours [card] with the first colour of [palette] and each level below it with the next
     * one, starting over after the last.
     */
    fun applyPalette(card: Card, palette: List<Int>) {
        // An empty palette changes nothing, which also avoids a modulo by zero.
        if (palette.isEmpty()) return
        fun paint(c: Card, level: Int) {
            // Colours wrap by level. With three colours, level 4 takes palette[1].
            c.color = palette[level % palette.size]
            for (child in c.children) paint(child, level + 1)
        }
        paint(card, 0)
        mind.markModified()
    }

    /**
     * Deletes [card] from its page: without [andRestoreChildren] its children go with it; with
     * [inCache] the delete is kept in the undo history and the map refreshed.
     */
    fun deleteCard(card: Card, andRestoreChildren: Boolean, inCache: Boolean) =
        mind.cardController.deleteCard(card, !andRestoreChildren, inCache)

    // The card's hide/show handwriting button
    companion object {
        /** Hides [card]'s handwriting (its contents); with [notify] the listeners are told the card changed. */
        fun hideHandwrite(mind: Mind, card: Card, notify: Boolean) {
            val model = card.textModel
            // Both the model's flag and each content are hidden, so both are set back by
            // showHandwrite.
            model.handwriteVisible = false
            for (c in model.contents) c.visible = false
            if (notify) MindListenerHub.onCardChanged(mind, card)
        }

        /** Shows [card]'s handwriting again; false when the card has none to show. */
        fun showHandwrite(mind: Mind, card: Card, notify: Boolean): Boolean {
            val model = card.textModel
            // With no contents, nothing is changed and the listeners are not told.
            if (model.contents.isEmpty()) return false
            model.handwriteVisible = true
            for (c in model.contents) c.visible = true
            if (notify) MindListenerHub.onCardChanged(mind, card)
            return true
        }
    }

    // The multi-card style editor's actions (app.cardstyle.ApplyChangesAction, RestoreCardStyleAction)
    /** Fits the area selection's frame to its cards' bounds again, after their style changed. */
    fun refresh() {
        val area = mind.selection.controller.areaSelect
        // The frame is emptied before the union, so it can shrink. An empty selection leaves it
        // empty.
        area.selectionRect.setEmpty()
        for (card in area.selectedCards) area.selectionRect.union(card.bounds)
    }

    /** Makes [cards] the area selection (the restored instances of the cards it held) and fits its frame. */
    fun setCards(cards: List<Card>) {
        // The selection is replaced as a whole, and then the frame is fitted to the new cards.
        mind.selection.controller.areaSelect.selectedCards = cards
        refresh()
    }
}
