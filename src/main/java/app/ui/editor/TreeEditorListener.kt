/*
 * Mirrors mind-map events into the tree editor. A selection change ends editing of a different
 * card, updates the selected and current card states, and scrolls the list so the new card is
 * shown. A text change on the edited card is copied into the rich-text editor. Focus clearing, the
 * selected-card write and scrolling are launched in scope rather than done inline.
 */
package app.ui.editor

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.dialog.CardItem
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListener
import app.resources.Card
import com.mohamedrejeb.richeditor.model.RichTextState
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.getPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Push data from the mind map into UI so that synchronization between editor and mind map happens.
 */
class TreeEditorListener(
    private val selectedNode: CardItem,
    private val cardEditor: RichTextState,
    private val scope: CoroutineScope,
    private val editingState: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val selectedCardState: MutableState<Card?>,
    private val listState: LazyListState,
    private val currentCardState: MutableState<CardItem?>,
    private val cardsState: MutableState<MutableList<CardItem>>
): MindListener() {
    override fun onCardSelectionChanged(
        mind: Mind,
        oldSelection: Card?,
        newSelection: Card?
    ) {
        val log = CursorHolder.log
        // Focus is cleared only while editing and only when the selection moves away from the
        // edited card; force drops focus even if the focused field would keep it.
        if (editingState.value && newSelection != selectedNode.card) {
            scope.launch {
                focusManager.clearFocus(force = true)
            }
        }

        // deferred update of selectedCardState
        scope.launch {
            val log = CursorHolder.log
            selectedCardState.value = newSelection
        }

        if (newSelection != null) {

            if (currentCardState.value?.card != newSelection)
                // Becomes null when the selected card has no item in the list.
                currentCardState.value = cardsState.value.firstOrNull{ it.card == newSelection }

            // scroll into view
            var idx = -1
            for (item in safeList(cardsState.value)) {
                if (item.card == newSelection) {
                    idx = cardsState.value.indexOf(item)
                    break
                }
            }
            if (listState.layoutInfo.visibleItemsInfo.none { it.index == idx })
                scope.launch {
                    if (0 <= idx && idx < listState.layoutInfo.totalItemsCount) {
                        // The negative offset leaves the edge padding visible before the item
                        // instead of pinning it to the list's start.
                        listState.animateScrollToItem(
                            idx,
                            -defaultUITheme.edgePadding.getPx().toInt()
                        )
                    }
                }
        }
    }

    fun onCardFocused(mind: Mind, card: Card) {
    }

    override fun onCardTextChanged(mind: Mind, card: Card, old: String, new: String) {
        // Skipping equal text avoids rewriting the editor with what it already shows.
        if (card == selectedNode.card && cardEditor.toText() != new)
            cardEditor.setText(new)
    }

}
