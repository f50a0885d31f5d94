/*
 * Unfolds every card on the current page by clearing both shrink flags. undo puts back each card's
 * flags from the before list stored in expandData.
 */
package action

import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.Rect

@Suppress("UNCHECKED_CAST")
class ExpandAllCardsAction : CardAction() {

    var expandData : ExpandAllCardsData? = null

    override val name = "ExpandAllCardsAction"

    override fun perform(mind: Mind): Rect? {
        val currentPage = mind.currentPage()
        if (currentPage != null) {
            // Every collected item is treated as a Card.
            val cards = currentPage.collectItems() as List<Card>
            cards.forEach{ card: Card ->
                card.shrink = false
                card.shrink2 = false
            }
        }
        return Rect()
    }

    override fun undo(mind: Mind): Rect? {
        if (this.expandData != null) {
            val mapData: ArrayList<ExpandAllCardsItem> = this.expandData?.before!!

            val currentPage = mind.currentPage()
            if (currentPage != null) {
                val cards = currentPage.collectItems() as List<Card>
                cards.forEach{ card: Card ->
                    val mergeItem : ExpandAllCardsItem? = (mapData.find { item -> card.cardId == item.id }  as ExpandAllCardsItem?)
                    if (mergeItem != null) {
                        card.shrink = mergeItem.shrink
                        card.shrink2 = mergeItem.shrink2
                    }
                }
            }
        }
        // Both methods return an empty Rect, also when there is no page or no expandData.
        return Rect()
    }
}
