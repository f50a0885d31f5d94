/*
 * Builds a callback that restyles a list of cards and then syncs the editor's state holders with
 * the result. Colors and font size are read from the card held in itemRef, while the other values
 * come from the selected card's state.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.lazy.services.ServiceLocator
import app.mindmap.ui.CardStyle
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardKind
import app.ui.editor.NameValidator
import com.dalneren.utils.stringBlock
import kotlin.jvm.internal.Ref

fun StyleApplyLambda(
    items: List<Card>,
    board: Mind,
    selectedItem: State<Card>,
    boardState: MutableState<Boolean>,
    itemRef: Ref.ObjectRef<Card>,
    flagState: MutableState<Boolean?>,
    mapState: MutableState<CardKind?>,
    lockState: MutableState<Boolean?>,
    indexState: MutableState<List<Int>?>,
    toggleState: MutableState<Boolean?>,
    sizeState: MutableState<Float?>,
): (CardStyle) -> Unit = { style -> // Apply style to all given cards once the check passes
    if (NameValidator.checkName(stringBlock(ServiceLocator.defaultScope))) {
        // When the name check fails, nothing happens: no card is changed and no state holder is
        // written.
        items.forEach { card ->
             style.updateCard(card = card)
        }

        // Refresh the page and the board, then reload the editor state from the cards
        val page = board.pages.current
        val selected = selectedItem.value
        page.refresh()
        board.update(true)
        boardState.value = true

        // These reads run after the cards were updated and the board refreshed, so the state
        // holders show the restyled values.
        selectedItem.value.hideText.also { flagState.value = it }
        selectedItem.value.outline.also { mapState.value = it }
        selectedItem.value.round.also { lockState.value = it }
        itemRef.element.colors.also { indexState.value = it }
        selectedItem.value.showOutline.also { toggleState.value = it }
        itemRef.element.fontSize.also { sizeState.value = it }
    }
}
