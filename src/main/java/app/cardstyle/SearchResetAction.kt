/*
 * Callback that mirrors the clear action but adds the reset message instead. It closes the dialog,
 * saves the chat history and scrolls using the last-index helper rather than the tail-item helper.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.resources.Res
import app.resources.searchResetMessage
import com.dalneren.utils.stringBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchResetAction(
    private val listState: LazyListState,
    private val searchState: MutableState<DialogState>,
    private val items: SnapshotStateList<ChatMessage>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        searchState.value = DialogState.NONE
        // The message is added before saving so that the stored history contains it.
        items.add(ChatMessage(28, 0L, stringBlock(Res.string.searchResetMessage), false, false))
        saveChatHistory(items)
        // The scroll runs in a coroutine launched on scope, so invoke returns before it finishes.
        scope.launch { scrollToLastIndexCoroutine(listState, items) }
    }
}
