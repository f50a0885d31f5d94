/*
 * Writes the style values the user picked, which are held in MutableStates, back onto a card. It
 * refreshes the current map only when the outline, the root direction or the font size actually
 * changed, redraws the host every time, and then closes the dialog by clearing enabled and
 * flipping the toggle states.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.layout.Direction
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardKind
import com.dalneren.utils.XLog
import com.dalneren.utils.isValueEqual
import kotlin.jvm.internal.Ref

class CardStyleRestorer(
    val card: Card,
    val host: Mind,
    val cardRef: Ref.ObjectRef<Card>,
    val selectedStyle: MutableState<Int>,
    val fillSelected: MutableState<Boolean>,
    val selectedColor: MutableState<Int>,
    val selectedOutline: MutableState<CardKind>,
    val showRoundedCorners: MutableState<Boolean>,
    val selectedElevation: MutableState<Number>,
    val selectedPadding: MutableState<Number>,
    val selectedMargin: MutableState<Number>,
    val direction: MutableState<Direction>,
    val unitValues: MutableState<Boolean>,
    val mutableFloatList: MutableState<List<Number>>,
    val selectedFontSize: MutableState<Number>,
    val enabled: MutableState<Boolean>,
    val dialogVisible: MutableState<Boolean>,
    val refreshToggle: MutableState<Boolean>,
    val redrawToggle: MutableState<Boolean>,
    val indexSource: MutableState<Int>,
    val selectedIndex: MutableState<Int>
    ) : () -> Unit {
    override fun invoke() {
        XLog.dbg("restore card style")
        card.color = selectedStyle.value.toInt()
        card.subCustomColor = fillSelected.value
        card.boardColor = selectedColor.value.toInt()
        // The comparison has to run before setOutline; afterwards both sides would be equal and an
        // outline change would never trigger the refresh.
        var shouldUpdate = card.outline != selectedOutline.value
        card.setOutline(selectedOutline.value)
        XLog.dbg("card.outline=" + selectedOutline.value + " @ " + card)
        card.round = showRoundedCorners.value
        card.alpha = selectedElevation.value.toFloat()
        card.levelMargin = selectedPadding.value.toFloat()
        card.nextMargin = selectedMargin.value.toFloat()

        // The direction lives on the card's root, and the !! throws if the card has no root.
        if (direction.value != card.root!!.direction) {
            card.root!!.direction = direction.value
            shouldUpdate = true
        }

        // The flag is cleared before the list is applied, so each set of the flag applies
        // mutableFloatList only once; the list goes to cardRef.element, which is not necessarily
        // card.
        if (unitValues.value) {
            unitValues.value = false
            host.editor.applyList(cardRef.element, mutableFloatList.value)
        }

        val fontSize = card.fontSize
        // The text is laid out again only on a real size change; for example, going from 14 to 16
        // relayouts the text and forces a refresh, while an equal value skips both.
        if (!isValueEqual(fontSize, selectedFontSize.value.toFloat())) {
            card.fontSize = selectedFontSize.value.toFloat()
            card.textModel.relayout()
            shouldUpdate = true
        }

        if (shouldUpdate) {
            host.controller.currentMap.refresh()
        }

        host.redraw(true)
        setEnabled(enabled, false)
        dialogVisible.value = false
        // The toggles are flipped rather than set, so anything observing them sees a new value on
        // every restore.
        refreshToggle.value = !refreshToggle.value
        redrawToggle.value = !redrawToggle.value
        setIndex(selectedIndex, resolveIndex(card, indexSource))
    }
}
