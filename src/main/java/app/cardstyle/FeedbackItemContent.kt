/*
 * Supplies the lazy-list row for one attachment URI, showing its preview together with a remove
 * action.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class FeedbackItemContent(private val items: MutableState<List<String>>) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        val uri = items.value[index]
        // Keyed on the index, so the remove callback is rebuilt when the row's position changes.
        val onRemove = remember(index) { RemoveIndexAction(items, index) }
        app.cardstyle.attachmentPreview(uri, onRemove)
    }
}
