/*
 * Fills a lazy list with one item per CardItem in cardsState, keying each item through the
 * function returned by h5_2(4). All items share one content type, so their compositions can be
 * reused. Item content comes from MapTextUpdate, built from the same cards and the editor's shared
 * states.
 */
package app.ui.editor

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.h5_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.dialog.CardItem
import app.mindmap.ui.Mind
import app.resources.Card
import kotlinx.coroutines.CoroutineScope

class CardListBuilder(
    private val cardsState: MutableState<MutableList<CardItem>>,
    private val mind: Mind,
    private val selectedCard: MutableState<Card?>,
    private val editingState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val hoverState: MutableState<Card?>,
    private val focusState: MutableState<Card?>,
    private val dragState: MutableState<CardItem?>,
    private val widthState: MutableState<Dp>,
    private val heightState: MutableState<Dp>,
    private val zoomState: MutableState<Float>,
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The item count, keys and content all use this one captured list.
        val cards = cardsState.value
        val itemKey = h5_2(4)
        scope.items(
            count = cards.size,
            key = { idx -> itemKey(cards[idx]) },
            contentType = { 1 },
            itemContent = MapTextUpdate(
                cards, mind, selectedCard, editingState, this.scope,
                listState, hoverState, cardsState, focusState, dragState,
                widthState, heightState, zoomState
            )
        )
    }
}
