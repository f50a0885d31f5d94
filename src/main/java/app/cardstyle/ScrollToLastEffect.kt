package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import app.search.SearchCardResult

/**
 * Scrolls so that the last result ends the viewport. With 20 results and 5 visible, the target is
 * 20 - 5 = 15. It is clamped at 0 for short lists.
 */
suspend fun ScrollToLastEffect(listState: LazyListState, cardResults: MutableState<List<SearchCardResult>>) {
    val index = cardResults.value.size - listState.layoutInfo.visibleItemsInfo.size
    listState.animateScrollToItem(index.coerceAtLeast(0))
}
