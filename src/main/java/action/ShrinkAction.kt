/*
 * Undoable change of a card's shrink and shrink2 flags. Undo writes undoData's values and perform
 * writes redoData's, then both call n0(null) and c.b.m() and return an empty Rect, or null when
 * their snapshot is missing. before and after read and write the same two fields, so setting
 * either replaces that snapshot.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class ShrinkAction : CardAction() {
    var undoData: ShrinkActionData? = null
    var redoData: ShrinkActionData? = null

    override fun undo(nrc: Mind): Rect? {
        val undo = undoData
        if (undo != null) {
            val rc = undo.card
            rc.shrink = undo.shrink
            rc.shrink2 = undo.shrink2
            nrc.n0( null)

            nrc.c.b.m()


            return Rect()
        } else {
            return null
        }
    }

    /** The card menu's names for undoData and redoData. */
    var before: ShrinkActionData?
        get() = undoData
        set(value) {
            undoData = value
        }

    var after: ShrinkActionData?
        get() = redoData
        set(value) {
            redoData = value
        }

    override val name: String get() = "ShrinkAction"

    override fun perform(nrc: Mind): Rect? {
        val redo = redoData
        if (redo != null) {
            val rc = redo.card
            rc.shrink = redo.shrink
            rc.shrink2 = redo.shrink2
            nrc.n0(null)


            nrc.c.b.m()
            return Rect()
        } else {
            return null
        }
    }
}
