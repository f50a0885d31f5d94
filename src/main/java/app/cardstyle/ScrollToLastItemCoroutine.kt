/*
 * Animates the lazy list to its last message and suspends until the scroll ends.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState

// 滚动到最后一项（列表为空时滚动到 0）
suspend fun scrollToLastItemCoroutine(
    listState: LazyListState,
    messages: androidx.compose.runtime.snapshots.SnapshotStateList<ChatMessage>
) {
    // For 5 messages, lastIndex is 4; for no messages it is -1, which is raised to 0.
    val targetIndex = (messages.lastIndex).coerceAtLeast(0)
    listState.animateScrollToItem(targetIndex)
}
