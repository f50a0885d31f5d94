package app.cardstyle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.dalneren.utils.Utils
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.viewBackground
import kotlinx.serialization.builtins.ListSerializer
import unnamed.PathJoiner

/**
 * One message of the QA help chat: its kind, time, text and whether the user wrote it. The chat's
 * reset and clear actions (SearchResetAction, SearchClearAction) add a notice as
 * ChatMessage(28, 0L, text, false, false).
 */
data class ChatMessage(val type: Int, val time: Long, val text: String, val fromUser: Boolean, val loading: Boolean)

/** One message of the chat list (ListItemContentLambda): the user's on the right, others on the left. */
@Composable
fun ChatBubble(message: ChatMessage) {
    /**
     * The user's messages align to the end, all others to the start.
     */
    Box(Modifier.fillMaxWidth().padding(defaultUITheme.padding),
        contentAlignment = if (message.fromUser) Alignment.CenterEnd else Alignment.CenterStart) {
        PrimaryText(message.text, Modifier.clip(RoundedCornerShape(defaultUITheme.radius))
            .viewBackground().padding(defaultUITheme.padding))
    }
}

/** Keeps the chat (SearchResetAction, SearchClearAction) as the first commit's ChatHistoryItem list. */
fun saveChatHistory(items: List<ChatMessage>) {
    // Only the role and text are kept. Anything not from the user, notices included, is saved as
    // "assistant"; type, time and loading are dropped.
    val history = items.map { ChatHistoryItem(if (it.fromUser) "user" else "assistant", it.text) }
    // The whole list is written to mind/chat_history.json under the root on each save.
    Utils.writeToFile(PathJoiner.join(File.currentRooPath(), "/mind") + "/chat_history.json",
        Utils.encodeJsonFormat.encodeToString(ListSerializer(ChatHistoryItem.serializer()), history))
}
