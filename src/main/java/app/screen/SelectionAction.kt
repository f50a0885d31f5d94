package app.screen

import app.mindmap.ui.Mind

/** The board menu's "selection" entry: puts the map into selection mode and closes the menu. */
class SelectionAction(private val mind: Mind, private val dismissAfterAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The menu closes only after the mode has been set.
        mind.setMode("selection")
        dismissAfterAction()
    }
}
