/*
 * Animates the list to index messages.size - 1 so the newest message is visible, without clamping.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTailItemCoroutine(
    listState: LazyListState,
    messages: androidx.compose.runtime.snapshots.SnapshotStateList<ChatMessage>
) {
    // 跟随最新内容
    listState.animateScrollToItem(messages.size - 1)
}
