/*
 * Removes a link from the page returned by x() and can put it back. perform drops every link whose
 * id equals the stored link's and calls a.e.o(null); undo re-adds the stored link once through
 * addLink. Both return null when x() or data is null.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class DeleteLinkLineAction : CardAction() {
    var data: DeleteLinkActionData? = null

    override fun undo(nrc: Mind): Rect? {
        val undo = nrc.x()
        val undo1 = data
        if (undo != null && undo1 != null) {
            undo.addLink(undo1.link)
            return Rect()
        } else {
            return null
        }
    }

    override val name: String get() = "DeleteLinkLineAction"

    override fun perform(nrc: Mind): Rect? {
        val page = nrc.x()
        if (page != null) {
            val redo = data
            if (redo != null) {
                val id = redo.link.id
                page.links.removeAll { it.id == id }
                nrc.a.e.o ( null)
                return Rect()
            } else return null
        } else {
            return null
        }
    }
}
