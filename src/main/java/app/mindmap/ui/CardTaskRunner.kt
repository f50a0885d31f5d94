/*
 * Holds callbacks bound to one Mind. runGenerateText works on the selected cards, but only when
 * findSameParentCards returns a group, which needs a current page and a first card. It adds a text
 * card with a loading label beside that first card, then lays out the selected cards around it. It
 * stores copies of the page maps from before and after as one undoable action, then relayouts and
 * refreshes.
 */
package app.mindmap.ui

import action.AddSummaryCardsAction
import action.MapCardsData
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.stringBlock
import app.resources.Res
import app.resources.summary_text
class CardTaskRunner(private val mind: Mind) {
    /**
     * Clears the focused card and redraws the map.
     */
    val runAddCloudCardsToHome: () -> Unit = {
        mind.setFocusedCard(null)
        mind.invalidate()
    }

    val runGenerateText: () -> Unit = {
        val selection = mind.selection
        val cards = selection.getAllCards()
        val owner = selection.mind
        SelectionManager2.findSameParentCards(cards)?.let { selectedCards ->
            val sessionState = owner.currentPage()
            if (sessionState != null) {
                val map = sessionState.maps
                XLog.dbg("genertate")
                selectedCards.forEach { XLog.dbg("    # [${it.getFormattedText()}]") }
                val desCard = selectedCards.firstOrNull()
                if (desCard != null) {
                    val action = AddSummaryCardsAction()
                    // The copy is taken before any card is added, so undo returns the page to its
                    // state before the text card.
                    action.undoData = MapCardsData(sessionState, map.map { it.copy() })
                    Utils.dumpLine()
                    val render = owner.editor
                    val loadingText = stringBlock(Res.string.summary_text)
                    val textCard =
                        render.addTextCard(desCard, loadingText, hidden = false)
                    // When no text card is created, nothing is pushed to the undo manager, and the
                    // prepared action is dropped.
                    if (textCard != null) {
                        Utils.dumpLine()
                        CardArranger.arrange(sessionState, textCard, selectedCards)
                        Utils.dumpLine()
                        // Taken after the arrangement, so redo restores the placed text card
                        // together with the moved selection.
                        action.redoData = MapCardsData(sessionState, map.map { it.copy() })
                        owner.undoManager.add(action)
                        sessionState.layout()
                        owner.update(true)
                        Utils.dumpLine()
                    }
                }
            }
        }
    }

    fun createCard(): () -> Unit = { mind.editor.beginEdit(false) }

    val cutSelected: () -> Unit = { mind.selection.cutSelected() }
}
