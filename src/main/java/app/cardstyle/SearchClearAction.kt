/*
 * Callback that closes the search dialog, adds a clear-search message to the chat items, saves the
 * history and then scrolls the list to its tail. The state change, the message and the save all
 * happen at once, in that order.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.resources.Res
import app.resources.searchClearMessage
import com.dalneren.utils.stringBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchClearAction(
    private val listState: LazyListState,
    private val searchState: MutableState<DialogState>,
    private val items: SnapshotStateList<ChatMessage>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        searchState.value = DialogState.NONE
        // The message is added before saveChatHistory runs, so the saved history includes it.
        items.add(ChatMessage(28, 0L, stringBlock(Res.string.searchClearMessage), false, false))
        saveChatHistory(items)
        // The scroll helper runs in a coroutine launched on scope, so invoke returns without
        // waiting for the scroll.
        scope.launch { scrollToTailItemCoroutine(listState, items) }
    }
}
