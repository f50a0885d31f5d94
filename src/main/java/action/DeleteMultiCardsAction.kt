/*
 * Swaps a page's entry list between snapshots: undo installs undoData's maps and perform installs
 * redoData's through setMaps. Unlike the other actions here, both return an empty Rect even when
 * their snapshot is null.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class DeleteMultiCardsAction : CardAction() {
    var undoData: DeleteMultiCardsData? = null
    var redoData: DeleteMultiCardsData? = null

    override fun undo(nrc: Mind): Rect? {
        val undo = undoData
        if (undo != null) {
            undo.page.setMaps(undo.maps)

        }
        return Rect()
    }

    override val name: String get() = "DeleteMultiCardsAction"

    override fun perform(nrc: Mind): Rect? {
        val redo = redoData
        if (redo != null) {
            redo.page.setMaps(redo.maps)

        }
        return Rect()
    }
}
