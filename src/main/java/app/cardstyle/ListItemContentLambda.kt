/*
 * Draws the chat bubble for one lazy-list item by indexing into the captured message list.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ListItemContentLambda(
    private val messages: List<ChatMessage>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        ChatBubble(messages[index])
    }
}
