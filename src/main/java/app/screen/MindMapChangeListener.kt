/*
 * On a mind map change, stores the map's dirPath as the lastMind preference and saves it, then
 * adds the map's book item to openTabs if absent.
 */
package app.screen

import app.mindmap.ui.AppState
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListener
import app.mindmap.ui.MindMap
import com.dalneren.utils.XLog

class MindMapChangeListener : MindListener() {
    override fun onMindMapChanged(mindMap: MindMap, mind: Mind) {
        AppState.prefs.putString("lastMind", mindMap.dirPath)
        XLog.dbg("onMindMapChanged: ${mindMap.dirPath} @ ${mindMap.mapInfo.title}")
        AppState.prefs.save()
        
        val item = mindMap.bookItem
        if (item != null && item !in openTabs) {
            openTabs.add(item)
        }
    }
}
