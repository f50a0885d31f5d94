/*
 * Swaps a page's card maps between two snapshots: perform applies redoData and undo applies
 * undoData, and each clears the selected card. Both return an empty Rect even when their snapshot
 * is null.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class AddSummaryCardsAction : CardAction() {
    var undoData : MapCardsData? = null
    var redoData : MapCardsData? = null
    override val name = "AddSummaryCardsAction"
    override fun perform(mind: Mind): Rect? {
        val data = redoData
        if(data != null) {
            data.page.setMaps(data.maps)
            mind.selectedCard = null
        }
        
        return Rect()
    }
    
    override fun undo(mind: Mind): Rect? {
        val data = undoData
        if(data != null) {
            data.page.setMaps(data.maps)
            mind.selectedCard = null
        }
        return Rect()
    }
}
