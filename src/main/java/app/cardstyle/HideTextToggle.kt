package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card

/** The style editor's "hide text" switch: the card hides or shows its text. */
class HideTextToggle(
    private val mind: Mind,
    private val hideFlag: MutableState<Boolean>,
    private val card: Card,
) : (Boolean) -> Unit {
    /**
     * The switch state and the card's flag change together, and the redraw shows the card with or
     * without its text.
     */
    override fun invoke(hide: Boolean) {
        hideFlag.value = hide
        card.hideText = hide
        mind.redraw(true)
    }
}
