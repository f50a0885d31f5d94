package androidx.compose.ui.test.android

import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardAlignment

/** A background item of the style editor (kind 1): the card takes that background pattern. */
class b_2(
    private val card: Card,
    private val background: CardAlignment,
    private val mind: Mind,
    private val kind: Int,
) : () -> Unit {
    /**
     * kind is not read, so every call sets the background.
     */
    override fun invoke() {
        card.bgType = background
        mind.redraw()
    }
}
