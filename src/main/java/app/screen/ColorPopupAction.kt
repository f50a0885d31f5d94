package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind

/**
 * A colour popup's dismiss action; kind 2 (the link line colour popup) closes the popup by
 * clearing [visibleState]; the colour and the link it was picked for stay as the picker left them.
 */
class ColorPopupAction(
    val visibleState: MutableState<Boolean>,
    val colorState: MutableState<*>,
    val selectedState: MutableState<*>,
    val mind: Mind,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Every kind closes the popup the same way. The colour and selection states keep their
        // values.
        visibleState.value = false
    }
}
