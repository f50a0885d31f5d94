package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind

/** The tool row's link button (kind 0): a touch on the board then draws links. */
class AddNextLevelAction(val mind: Mind, val kind: Int) : () -> Unit {
    override fun invoke() {
        // kind is not read; every call sets the mode to "link".
        mind.drawMode = "link"
    }
}

/** The tool row's shape button (kind 0): a touch on the board then draws shapes. */
class ShapeToolAction(val mind: Mind, val kind: Int) : () -> Unit {
    override fun invoke() {
        // kind is not read; every call sets the mode to "shape".
        mind.drawMode = "shape"
    }
}

/** Closes the tool row's home menu (kind 1) by clearing the flag that shows it. */
class ToolsPopupAction(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        // This only closes the menu; it never opens it.
        state.value = false
    }
}
