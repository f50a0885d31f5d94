package app.cardstyle

import androidx.compose.runtime.MutableState
import app.layout.Direction
import app.mindmap.ui.Mind
import app.resources.Card
import kotlin.jvm.internal.Ref

/** A layout icon of the style editor: while enabled, lays the card's map out in [direction]. */
class ComposableLambdas(
    private val isEnabled: Boolean,
    private val direction: Direction,
    private val cardRef: Ref.ObjectRef<Card>,
    private val mind: Mind,
    private val dirHolderState: MutableState<Direction>,
    private val directionState: MutableState<Direction>,
) : () -> Unit {
    override fun invoke() {
        // A disabled icon ignores taps and leaves every state untouched.
        if (!isEnabled) return
        dirHolderState.value = direction
        directionState.value = direction
        // The direction is set on the root, so the card's whole map is laid out anew, not the card
        // alone.
        cardRef.element.getRoot().direction = direction
        mind.redraw(true)
    }
}
