/*
 * Restores a page's card maps wholesale by handing the stored list to setMaps for redo or undo.
 * Both always return an empty Rect, and null data leaves the page unchanged.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

/**
 * 移动多个:Card
 *
 */
class MoveMultiCardAction : CardAction() {

    override val name: String get() = "MoveMultiCardAction"

    var undoMaps: MoveMultiCardActionData? = null
    var redoMaps: MoveMultiCardActionData? = null

    override fun perform(mind: Mind): Rect {
        redoMaps?.also { redo ->
            redo.page.setMaps(redo.maps)
        }
        return Rect()
    }

    override fun undo(mind: Mind): Rect {
        undoMaps?.also { undo ->
            undo.page.setMaps(undo.maps)
        }
        return Rect()
    }
}
