/*
 * Applies a picked CardStyle to one card, cascades it to the card's children unless subCustomColor
 * is set, redraws and relays out the map, then copies the card's updated fields into the editor's
 * Compose states.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import app.mindmap.ui.CardStyle
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardKind
import kotlin.jvm.internal.Ref

class CardStyleObserver(
    private val card: Card,
    private val mind: Mind,
    private val visibleState: MutableState<Boolean?>,
    private val cardRef: Ref.ObjectRef<Card>,
    private val expandedState: MutableState<Boolean?>,
    private val colorState: MutableState<CardKind>,
    private val enabledState: MutableState<Boolean>,
    private val childrenState: MutableState<List<Card>>,
    private val flagState: MutableState<Boolean>,
    private val sizeState: MutableState<Float>
): (CardStyle) -> Unit {

    override fun invoke(style: CardStyle) {
        CardStyle.updateCard(style, card, false, 6)

        // Skipped for leaf cards and for cards whose children keep their own colour.
        if (!card.children.isEmpty() && !card.subCustomColor)
            mind.styleManager.applyToChildren(card, false)

        // update draw canvas
        mind.view.canvas.invalidate()
        mind.relayout(true)


        visibleState.value = true

        // Written only after updateCard, so each state carries the restyled value of card;
        // childrenState and sizeState below read cardRef.element instead.
        expandedState.value = card.hideText

        colorState.value = card.outline

        enabledState.value = card.round

        childrenState.value = cardRef.element.children

        flagState.value = card.showOutline

        sizeState.value = cardRef.element.fontSize

    }
}
