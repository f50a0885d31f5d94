package androidx.compose.foundation.text.input.internal.selection

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card

/** The style editor's "show card outline" switch (kind 2): shows the outline in the picked colour, or hides it. */
class a0_2(
    private val kind: Int,
    private val card: Card,
    private val mind: Mind,
    private val showState: MutableState<Boolean>,
    private val colorState: MutableState<Int>,
) : (Boolean) -> Unit {
    /**
     * kind is not read, so every call acts as the outline switch.
     */
    override fun invoke(show: Boolean) {
        showState.value = show
        card.showOutline = show
        // Hiding keeps the last outline colour. Showing applies the picked colour again.
        if (show) card.outlineColor = colorState.value
        mind.redraw(true)
    }
}
