/*
 * Copies a new card style list into mutable state and scrolls the list back to its first item.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.mindmap.ui.CardStyle
import kotlinx.coroutines.delay

@Composable
internal fun ScrollToTopEffect(
    cards: List<CardStyle?>, listState: LazyListState, cardsState: MutableState<MutableList<CardStyle?>?>
) {
    // Restarts on each new cards list, cancelling any scroll still in progress.
    LaunchedEffect(cards) {
        cardsState.value = cards.toMutableList()
        // The 100 ms wait lets the list pick up the new contents before scrolling to index 0.
        delay(100)
        listState.animateScrollToItem(0)
    }
}

suspend fun ScrollToTopEffect(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
