/*
 * Applies a stored colour to a link line for redo or undo and returns the link's bounds, or null
 * when the data or its link is absent.
 */
package action

import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import com.dalneren.utils.Rect

class ChangeLinkLineColorAction : CardAction() {
    override val name: String get() = "ChangeLinkLineColorAction"

    var undoColor: LinkLineUpdateData? = null
    var redoColor: LinkLineUpdateData? = null

    override fun perform(mind: Mind): Rect? {
        redoColor?.also { redo ->
            redo.link?.also { link ->
                link.color = redo.color
                // Layout listeners are notified only when the recoloured link is the one currently
                // selected in the mind map.
                if (mind.viewModel.mindMap.selectedLink == link) {
                    MindListenerHub.onLayoutChanged(mind, link)
                }
                return link.getBounds()
            }
        }
        return null
    }

    override fun undo(mind: Mind): Rect? {
        undoColor?.also { undo ->
            undo.link?.also { link ->
                link.color = undo.color
                if (mind.viewModel.mindMap.selectedLink == link) {
                    MindListenerHub.onLayoutChanged(mind, link)
                }
                return link.getBounds()
            }
        }
        return null
    }
}
