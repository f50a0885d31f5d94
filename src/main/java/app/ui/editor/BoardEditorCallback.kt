package app.ui.editor

import action.ChangeBoardBackgroundAction
import action.ChangeBoardBackgroundData
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind

/**
 * Called as the board background dialog closes: the dialog writes its changes into [page]'s info
 * as they are made, so when the background then differs from [oldBackground] (the one the dialog
 * opened with) the change is recorded as one undoable step.
 */
class BoardEditorCallback(
    private val page: MapPage?,
    private val mind: Mind,
    private val oldBackground: ChangeBoardBackgroundData?,
) : () -> Unit {
    override fun invoke() {
        // Without a page or a starting background there is nothing to compare, so no step is
        // recorded.
        val info = page?.info ?: return
        val old = oldBackground ?: return
        val new = ChangeBoardBackgroundData(info.boardColor, info.boardBgType, info.boardBgInterval, info.boardBgAlpha)
        // When the background equals the one the dialog opened with, no undo step is added.
        if (new == old) return
        val action = ChangeBoardBackgroundAction()
        action.page = page
        action.undoBackground = old
        action.redoBackground = new
        // Undo restores old and redo applies new, both on this page.
        mind.cursor.addAction(action)
    }
}
