package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card

/** The style editor's background spacing slider (kind 1): the spacing of the card's background pattern. */
class w1_2(
    private val card: Card,
    private val mind: Mind,
    private val intervalState: MutableState<Float>,
    private val kind: Int,
) : (Float) -> Unit {
    /**
     * kind is not read, so every call sets the spacing.
     */
    override fun invoke(interval: Float) {
        intervalState.value = interval
        // Stored as given, with no range check here.
        card.bgInterval = interval
        mind.redraw()
    }
}
