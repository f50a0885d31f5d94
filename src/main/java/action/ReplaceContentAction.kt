/*
 * Swaps a card's text items for a stored content list: perform applies redoData and undo applies
 * undoData. Each returns the card's bounds after the swap.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class ReplaceContentAction : CardAction() {

    var undoData: ReplaceContentActionData? = null
    var redoData: ReplaceContentActionData? = null

    override val name: String get() = "ReplaceContentAction"

    override fun perform(mind: Mind): Rect? {
        redoData?.let { data ->
            val card = data.card
            card.textModel.run {
                // The items are cleared first, so the result holds exactly data.contents and
                // nothing appended to the old items.
                items.clear()
                items.addAll(data.contents)
            }
            return card.getBounds()
        }
        // Returned only when no data is set for this direction.
        return null
    }

    override fun undo(mind: Mind): Rect? {
        undoData?.let { data ->
            val card = data.card
            card.textModel.run {
                items.clear()
                items.addAll(data.contents)
            }
            return card.getBounds()
        }
        return null
    }
}
