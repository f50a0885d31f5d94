/*
 * Restores a page's card maps from a snapshot: redoData on perform, undoData on undo. It then
 * carries the selection over by card id.
 */
package action

import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.Rect

class ModifyCardMapAction : CardAction() {
    var undoData : ModifyCardMapData? = null
    var redoData : ModifyCardMapData? = null
    override val name = "ModifyCardMapAction"
    
    override fun perform(mind: Mind): Rect? {
        val selectedCard = mind.selectedCard
        val data = redoData
        var newSelectedCard: Card? = null
        if(data != null){
            val newPage = data.page
            newPage.setMaps(data.maps)
            if(selectedCard != null) {
                // The selection is looked up again by id in the restored maps. If that card is
                // absent, or there is no snapshot, the selection becomes null.
                newSelectedCard = newPage.findCard(selectedCard.cardId)
            }
            // Every item of the mind's current page is flagged cached after the swap. This page is
            // read separately from the snapshot's page.
            mind.page?.collectItems()?.forEach(){it.cached = true}
            val version = data.version
            // A null version leaves the page's current version in place.
            if(version != null) {
                mind.page?.info?.version = version
            }
        }
        mind.selectedCard = newSelectedCard
        return Rect()
    }
    
    override fun undo(mind: Mind): Rect? {
        val selectedCard = mind.selectedCard
        val data = undoData
        var newSelectedCard: Card? = null
        if(data != null){
            val newPage = data.page
            newPage.setMaps(data.maps)
            if(selectedCard != null) {
                newSelectedCard = newPage.findCard(selectedCard.cardId)
            }
            mind.page?.collectItems()?.forEach(){it.cached = true}
            val version = data.version
            if(version != null) {
                mind.page?.info?.version = version
            }
        }
        mind.selectedCard = newSelectedCard
        return Rect()
    }
}
