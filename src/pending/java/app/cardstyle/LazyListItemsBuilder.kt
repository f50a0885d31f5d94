/*
 * Adds one lazy list row per CardEntry in the section. Each row is rendered by ListItemContent
 * with the shared selection state, the path and the click handler.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.search.CardEntry
import app.search.CardSection

class LazyListItemsBuilder(
    val section: CardSection,
    val state: MutableState<CardEntry?>,
    val path: String,
    val onClick: (CardEntry, MutableState<CardEntry?>) -> Unit) :
    Function1<LazyListScope, Unit> {
    override fun invoke(window: LazyListScope) {
        // section.items is read on every invoke, so the row count follows the section as it is
        // when the list scope is built.
        val items: List<CardEntry> = section.items
        window.items(
            items.size,
            itemKey(EntryKeySelector(5), items),
            itemContentType(items),
            itemContent = composableLambdaInstance(
                key= 802480018,
                tracked = true,
                block=ListItemContent(items, state, path, onClick))
        )
    }
}
