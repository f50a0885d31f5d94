/*
 * Undoable action that adds its stored link to the current page and, on undo, removes every page
 * link with the same id.
 */
package app.action

import action.CardAction
import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class AddLinkLineAction : CardAction() {

    var actionData: AddLinkActionData? = null

    private val actionName = "AddLinkLineAction"

    override val name: String get() {
        return actionName
    }

    public override fun perform(mind: Mind): Rect? {
        val page = mind.getCurrentPage()
        // Local copy lets the mutable property be smart-cast after the null check.
        val actionData = actionData
        if (page != null && actionData != null) {
            page.addLink(actionData.link)
            // An empty Rect signals success; null means there was no page or no data.
            return Rect()
        }
        return null
    }

    public override fun undo(mind: Mind): Rect? {
        val page = mind.getCurrentPage()
        val actionData = actionData
        if (page != null && actionData != null) {
            val id = actionData.link.id
            page.links.removeAll { it.id == id }
            mind.map.o(null)
            return Rect()
        }
        return null
    }
}
