/*
 * Restores each card's hide-text flag from a saved card list: redoCards on perform, undoCards on
 * undo.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class ChangeAllCardHideTextAction : CardAction() {
    var undoCards : BaseCardActionData? = null
    var redoCards : BaseCardActionData? = null
    override val name = "ChangeAllCardHideTextAction"
    override fun perform(mind: Mind): Rect? {
        val currentPage = mind.page
        val currentCards = redoCards ?: return null
        
        // Page cards are matched to saved cards by cardId, and cards with no match keep their
        // flag. A null page still returns an empty Rect, but missing saved data returns null.
        currentPage?.collectItems()?.forEach()
        {
            card ->
            currentCards.cards.find{card.cardId == it.cardId}?.let {card.textModel.setHideText(it.hideText)}
        }
        return Rect()
    }
    
    override fun undo(mind: Mind): Rect? {
        val currentPage = mind.page
        val currentCards = undoCards ?: return null
        
        currentPage?.collectItems()?.forEach()
        {
            card ->
            currentCards.cards.find{card.cardId == it.cardId}?.let {card.textModel.setHideText(it.hideText)}
        }
        return Rect()
    }
}
