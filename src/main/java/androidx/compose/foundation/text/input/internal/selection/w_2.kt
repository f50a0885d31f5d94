package androidx.compose.foundation.text.input.internal.selection

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card

/** The style editor's card alpha bar: the card takes the alpha. */
class w_2(
    private val mind: Mind,
    private val alphaState: MutableState<Float>,
    private val card: Card,
) : (Float) -> Unit {
    override fun invoke(alpha: Float) {
        // The slider state and the card take the same raw alpha. No clamping happens here.
        alphaState.value = alpha
        card.alpha = alpha
        mind.redraw()
    }
}
