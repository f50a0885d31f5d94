/*
 * Snapshot of a page's card maps with an optional version number.
 */
package action

import app.mindmap.ui.CardMap
import app.mindmap.ui.Page

data class ModifyCardMapData(val page: Page, val maps:List<CardMap> , var version: Int ?= null){
    
    object Factory {
        fun fromPage(page: Page):ModifyCardMapData {
            
            // Each map is stored as its copy() rather than as the live map.
            val maps = page.maps.map { it.copy() }
            
            return  ModifyCardMapData(page,ArrayList(maps))
        }
    }
    
}
