/*
 * Adds or removes one card link or card map on the board. perform either attaches card2 under
 * parentCard or adds map to the current page, and undo reverses that same choice. Nothing happens
 * unless card2 is set, parentCard wins over map when both are set, and both methods return an
 * empty Rect.
 */
package action

import app.mindmap.ui.CardMap
import app.mindmap.ui.Mind
import app.mindmap.ui.MindClickHelper
import app.resources.Card
import com.dalneren.utils.Rect

class AddCardAction : CardAction() {

    var parentCard : Card? = null
    var card2 : Card? = null
    var map : CardMap? = null
    /**
     * Passed unchanged to assignCardToParent, so the default -1 reaches it as-is when no position
     * was set.
     */
    var index : Int = -1

    override val name = "AddCardAction"

    override fun perform(mind: Mind): Rect? {
        if (card2 != null) {
            mind.selectCard(null)
            when {
                parentCard != null -> {
                    MindClickHelper.mutex?.assignCardToParent(card2!!, parentCard!!, index)
                }
                map != null -> {
                    mind.currentPage()?.addMap(map!!)
                }
            }

        }
        return Rect()
    }

    override fun undo(mind: Mind): Rect? {
        if (card2 != null) {
            if (card2 == mind.selectedCard()) {
                mind.selectCard(null);
            }
            when {
                parentCard != null -> {
                    if (MindClickHelper.mutex != null) {
                        // The parent link on card2 is dropped only when the child entry was really
                        // present, which keeps the two lists paired.
                        if (parentCard!!.children.remove(card2!!)) {
                            card2!!.parents.remove(parentCard!!)
                        }
                        // only reads the list, the result is not used
                        card2!!.summarySlave.isEmpty()
                    }
                }
                map != null -> {
                    mind.currentPage()?.maps?.remove(map!!)
                }
            }
        }
        return Rect()
    }

}
