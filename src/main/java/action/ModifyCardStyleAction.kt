/*
 * On perform, re-applies a stored style to a card. On undo, reattaches saved card states to the
 * matching related cards.
 */
package action

import app.layout.ArrowRouter
import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class ModifyCardStyleAction : CardAction() {
    var linkData: ModifyCardStyleData? = null
    override val name = "ModifyCardStyleAction"

    override fun perform(mind: Mind): Rect? {
        val newLink = linkData
        if(newLink != null) {
            newLink.style.applyStyle(newLink.card,newLink.withChild,true,true)
            return Rect()
        }
        return null
    }
    
    override fun undo(mind: Mind): Rect? {
        val oldLink = linkData
        if(oldLink != null) {
            // Cards related to cardOrigin are paired with cards related to cardAtDepth by cardId.
            // Each matched card gets attachCard with its first match, and unmatched cards stay
            // unchanged.
            val cards = oldLink.cardOrigin.getRelatedCards()
            val newCards = oldLink.cardAtDepth.getRelatedCards()
            
            cards.forEach {
                
                for (element in newCards) {
                    if(it.cardId == element.cardId)
                    {
                        it.attachCard(element,true)
                        break
                    }
                }
            }
            
            return Rect()
        }
        return null
    }
}
