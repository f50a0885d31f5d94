/*
 * Redo and undo both call CardArranger.arrange with the page, a stored summary card and a card
 * list: perform uses redoData and undo uses undoData. Nothing is arranged when that data or the
 * page is null.
 */
package action

import app.mindmap.ui.CardArranger
import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class ChangeSummaryCardsAction : CardAction() {

    var undoData: ChangeSummaryCardsActionData? = null
    var redoData: ChangeSummaryCardsActionData? = null

    override val name: String get() = "ChangeSummaryCardsAction"

    override fun perform(mind: Mind): Rect? {
        redoData?.let { data ->
            page?.let { page ->
                CardArranger.arrange(page, data.summaryCard, data.cards)
            }
        }
        // An empty Rect comes back whether or not anything was arranged.
        return Rect()
    }

    override fun undo(mind: Mind): Rect? {
        undoData?.let { data ->
            page?.let { page ->
                CardArranger.arrange(page, data.summaryCard, data.cards)
            }
        }
        return Rect()
    }
}
