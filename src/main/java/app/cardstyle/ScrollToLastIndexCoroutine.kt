/*
 * Animates the list to index messages.size - 1; this index is not clamped, so an empty list gives
 * -1.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToLastIndexCoroutine(
    listState: LazyListState,
    messages: androidx.compose.runtime.snapshots.SnapshotStateList<ChatMessage>
) {
    listState.animateScrollToItem(messages.size - 1)
}
