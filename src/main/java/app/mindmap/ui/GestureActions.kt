package app.mindmap.ui

import app.resources.Card

/**
 * Runs what a tap with several fingers is set to do ([MindPreferences.twoFingerAction] and the
 * others); true when it did something.
 */
fun runGestureAction(mind: Mind, action: BoardItem): Boolean {
    when (action) {
        BoardItem.Undo -> mind.undo()
        BoardItem.Redo -> mind.redo()
        BoardItem.Selection -> mind.setMode("selection")
        BoardItem.FinishEdit -> {
            // A finish-edit tap with nothing being edited returns false, so the tap counts as not
            // handled.
            if (!mind.isEditing()) return false
            mind.finishEditing()
        }
        else -> return false
    }
    return true
}

/** Whether the screen point [x], [y] lies on [card], in page coordinates of the current view. */
fun isInsideCard(x: Float, y: Float, mind: Mind, card: Card): Boolean {
    val t = mind.currentTransformation()
    // Screen to page: add the view offset, then divide by the scale; x 100, offsetX 50 and scaleX
    // 2 give page x 75.
    return card.getBounds().contains((x + t.offsetX) / t.scaleX, (y + t.offsetY) / t.scaleY)
}
