/*
 * Adds one ImageCard per attachment path to a lazy list, passing every card the same title, icon
 * and remove callback.
 */
package app.cardstyle

import app.mindmap.ui.Mind
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

fun LazyListScope.AttachmentListContent(
    itemsState: MutableState<List<String>>,
    attachmentTitle: String,
    attachmentIcon: @Composable () -> Unit,
    onRemoveAttachment: (Mind) -> Unit
) {
    val attachments = itemsState.value
    // Each path is its own item key, so the list must not hold the same path twice or Compose will
    // reject the duplicate key.
    items(
        attachments,
        key = { it }) { attachmentPath ->
        ImageCard(
            attachmentPath = attachmentPath,
            iconResRoute = attachmentIcon,
            title = attachmentTitle,
            onRemove = onRemoveAttachment
        )
    }
}
