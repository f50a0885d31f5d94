/*
 * Moves a card link's end point by copying a saved link state onto the live link: afterLink on
 * perform, beforeLink on undo. The stored link is used directly when present. Otherwise the page's
 * links are searched for one whose id equals beforeLink's id. After copying, layout listeners are
 * notified through MindListenerHub.
 */
package action

import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.misc.safeList

class MoveCardLinkLineEndPointAction : CardAction() {
    var linkData: ModifyCardLinkLineActionData? = null
    override val name = "MoveCardLinkLineEndPointAction"
    
    override fun perform(mind: Mind): Rect? {
        val page = mind.page
        if(page != null) {
            val linkData = linkData
            if(linkData != null) {
                val afterLink = linkData.afterLink
                
                val link = linkData.link
                if(link != null) {
                    link.copyFrom(afterLink)
                    MindListenerHub.onLayoutChanged(mind, link)
                    Utils.dumpLine()
                    return Rect()
                }
                
                // With no stored link, the first page link whose id matches beforeLink's id is
                // updated.
                safeList(page.links).forEach {
                    if (it.id == linkData.beforeLink.id)
                    {
                        it.copyFrom(afterLink)
                        MindListenerHub.onLayoutChanged(mind, it)
                        // Because forEach is inline, this return leaves perform itself, so later
                        // links with the same id are not touched.
                        return Rect()
                    }
                }
            }
        }
        // Null means there was no page, no link data, or no matching link.
        return null
    }
    
    override fun undo(mind: Mind): Rect? {
        val page = mind.page
        if(page != null) {
            val linkData = linkData
            if(linkData != null) {
                val beforeLink = linkData.beforeLink
                
                val link = linkData.link
                if(link != null) {
                    // Debug logs show the link's middle point as integers, before and after the
                    // restore.
                    XLog.dbg("###> ${(link.middleX).toInt()}, ${(link.middleY).toInt()}")
                    
                    link.copyFrom(beforeLink)
                    MindListenerHub.onLayoutChanged(mind, link)
                    XLog.dbg("###@ ${(link.middleX).toInt()}, ${(link.middleY).toInt()}")
                    return Rect()
                }
                
                safeList(page.links).forEach {
                    if (it.id == beforeLink.id)
                    {
                        it.copyFrom(beforeLink)
                        MindListenerHub.onLayoutChanged(mind, it)
                        return Rect()
                    }
                }
            }
        }
        return null
    }
}
