/*
 * Undoable action that attaches its stored card to its stored link, and on undo detaches it by
 * setting the link's card to null.
 */
package app.action

import action.CardAction
import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class CreateLinkCardAction : CardAction() {

    var actionData: CreateLinkCardActionData? = null

    override val name: String get() {
        return "CreateLinkCardAction"
    }

    override fun perform(mind: Mind): Rect {
        val actionData = actionData
        if (actionData != null) {
            val card = actionData.card
            val link = actionData.link
            link.card = card
            //Get the updated boundingRect
            val dirtyRect = link.getBounds()
            // The dirty region is the union of link and card bounds, so both are redrawn.
            dirtyRect.union(card.getBounds())
            // Selection is dropped only when the affected card is the one selected.
            if (mind.getSelectedCard() == card) {
                mind.setSelectedCard(null)
            }

            return dirtyRect
        } else {
            // With no data, an empty Rect is returned and nothing changes.
            return Rect()
        }
    }

    override fun undo(mind: Mind): Rect {
        val actionData = actionData
        if (actionData != null) {
            val card = actionData.card
            val link = actionData.link
            link.card = null
            //Get the updated boundingRect
            val dirtyRect = link.getBounds()
            dirtyRect.union(card.getBounds())
            if (mind.getSelectedCard() == card) {
                mind.setSelectedCard(null)
            }

            return dirtyRect
        } else {
            return Rect()
        }
    }
}
