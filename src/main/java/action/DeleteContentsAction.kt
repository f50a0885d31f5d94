/*
 * Swaps a card's text-model content list between two snapshots. Undo installs undoData's contents
 * and perform installs redoData's; each then calls g0 with the card's bounds and returns an empty
 * Rect, or returns null when its snapshot is missing.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class DeleteContentsAction : CardAction() {
    var undoData: DeleteContentsData? = null
    var redoData: DeleteContentsData? = null

    override fun undo(nrc: Mind): Rect? {
        val undo = undoData
        if (undo != null) {
            val rc = undo.card
            val layout = rc.textModel
            // Clearing before addAll makes the list equal to the snapshot instead of appending to
            // it.
            layout.contents.clear()
            layout.contents.addAll(undo.contents)
            nrc.g0(true, rc.getBounds())
            return Rect()
        } else {
            return null
        }
    }

    override val name: String get() = "DeleteContentsAction"

    override fun perform(nrc: Mind): Rect? {
        val redo = redoData
        if (redo != null) {
            val rc = redo.card
            val layout = rc.textModel
            layout.contents.clear()
            layout.contents.addAll(redo.contents)
            nrc.g0(true, rc.getBounds())
            return Rect()
        } else {
            return null
        }
    }
}
