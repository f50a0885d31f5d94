/*
 * Builds a coroutine block that animates the list to its last item, reading the list size only
 * when the block runs.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

fun ScrollToLastItemLambda(
    listState: LazyListState,
    items: SnapshotStateList<*>,
): suspend CoroutineScope.() -> Unit = {
    listState.animateScrollToItem(index = items.size - 1)
}
