/*
 * Replaces a card's text and size for redo or undo. The card is looked up by id in the current
 * page, and MindListenerHub is told the old and new text.
 */
package action

import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import com.dalneren.utils.Rect

/** 修改:Card 文本 */
class ChangeCardTextAction : CardAction() {
    override val name = "ChangeCardTextAction"

    var undoText: ChangeCardTextData? = null
    var redoText: ChangeCardTextData? = null

    override fun perform(mind: Mind): Rect? {
        mind.currentPage()?.also { page ->
            redoText?.also { redo ->
                val toText = redo.text
                // Returns null when the card id is absent from the current page, so the action
                // changes nothing.
                val card = page.findCard(redo.card.cardId)?: return null
                val oldText = card.getText()
                val rect = card.getBounds()
                card.setText(toText)
                // Width and height come from the stored data rather than being measured here; the
                // listener fires only after text and size are both applied.
                card.width = redo.width
                card.height = redo.height

                MindListenerHub.onCardTextChanged(mind, card, oldText, toText)
                rect.union(card.getBounds())
            }
        }
        return Rect()
    }

    override fun undo(mind: Mind): Rect? {
        mind.currentPage()?.also { page ->
            undoText?.also { undo ->
                val fromText = undo.text
                val cardData = undo.card
                val card = page.findCard(cardData.cardId)?: return null
                val oldText = card.getText()
                // Unlike perform, the starting rect here comes from the card held in the data, not
                // from the card found on the page.
                val rect = cardData.getBounds()
                card.setText(fromText)
                card.width = undo.width
                card.height = undo.height

                MindListenerHub.onCardTextChanged(mind, card, oldText, fromText)
                rect.union(card.getBounds())
            }
        }
        return Rect()
    }
}
