package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card

/** The style editor's sub-colour switch for a card with children: whether they take their own colours (subCustomColor). */
class w_2(
    private val mind: Mind,
    private val switchState: MutableState<Boolean>,
    private val card: Card,
) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        switchState.value = on
        // The switch state and the card flag are set together, so they stay in step.
        card.subCustomColor = on
        mind.redraw(true)
    }
}
