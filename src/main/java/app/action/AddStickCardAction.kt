/*
 * Undoable action that creates a card from its stored bound card and moves the given contents out
 * of the current card's text model. On undo it reinserts the bound card and puts those contents
 * back. Both directions return an empty Rect, even when no data is set.
 */
package app.action

import action.CardAction
import app.mindmap.ui.Mind
import app.mindmap.ui.createCard
import com.dalneren.utils.Rect

class AddStickCardAction : CardAction() {

    var actionData: AddStickCardData? = null

    override val name: String get() {
        return "AddStickCardAction"
    }

    override fun perform(mind: Mind): Rect {
        val actionData = actionData
        if (actionData != null) {
            val contents = actionData.contents
            createCard(
                mind.cardFactory,
                0.0f,
                0.0f,
                "",
                actionData.boundCard,
                false
            )
            // With no contents, only the card is created; the text model and layout are left
            // untouched.
            if (!contents.isEmpty()) {
                val currentCard = mind.getCurrentCard()
                if (currentCard != null) {
                    currentCard.textModel?.let {
                        it.contents?.removeAll(contents)
                    }
                }
                // Marks the current card cached and each moved content dirty before laying it out
                // again with the stored transformation.
                mind.getCurrentCard()?.cached = true
                for (content in contents) {
                    content.dirty = true
                    content.updateLayout(actionData.transformation)
                }
            }
        }
        return Rect()
    }

    override fun undo(mind: Mind): Rect {
        val actionData = actionData
        if (actionData != null) {
            val contents = actionData.contents
            // Reinserts the bound card without updating its content.
            mind.cardManager.insertCard(actionData.boundCard, updateContent = false, false)
            if (!contents.isEmpty()) {
                val currentCard = mind.getCurrentCard()
                if (currentCard != null) {
                    currentCard.textModel?.let {
                        it.contents?.addAll(contents)
                    }
                }
                mind.getCurrentCard()?.cached = true
                for (content in contents) {
                    content.dirty = true
                    content.updateLayout(actionData.transformation, true)
                }
            }
        }
        return Rect()
    }
}
