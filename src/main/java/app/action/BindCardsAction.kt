/*
 * Undoable action that swaps a card's bound-card ids and bound padding between two snapshots:
 * perform applies applyData, and undo restores undoData.
 */
package app.action

import action.CardAction
import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class BindCardsAction : CardAction() {
    var undoData: BoundCardsActionData? = null
    var applyData: BoundCardsActionData? = null

    override val name: String get() {
        return "BindiCardsAction"
    }

    public override fun perform(mind: Mind): Rect {
        val applyData = applyData
        if (applyData != null) {
            val card = applyData.card
            // Clearing before adding replaces the whole list, so the result matches the snapshot
            // exactly.
            card.boundCards.clear()
            card.boundCards.addAll(applyData.boundCards)
            card.boundPadding = applyData.boundPadding
            // Selection is cleared and the card's bounds are returned as the region to redraw;
            // with no data an empty Rect is returned.
            mind.setSelectedCard(null)
            return card.getBounds()
        } else {
            return Rect()
        }
    }

    public override fun undo(mind: Mind): Rect {
        val undoData = undoData
        if (undoData != null) {
            val card = undoData.card
            card.boundCards.clear()
            card.boundCards.addAll(undoData.boundCards)
            card.boundPadding = undoData.boundPadding
            mind.setSelectedCard(null)
            return card.getBounds()
        } else {
            return Rect()
        }
    }
}
