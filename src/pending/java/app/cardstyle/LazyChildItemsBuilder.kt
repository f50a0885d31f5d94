/*
 * Adds one lazy list row per search result of the current CardEntry. Each row's key, content type
 * and composable content are built from those results, and nothing is added when state holds null.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.mindmap.ui.Mind
import app.resources.Card
import app.search.CardEntry
import app.search.SearchCardResult

class LazyChildItemsBuilder(
    val state: MutableState<CardEntry?>,
    val text: String,
    val onClick: (Card?, Int?) -> Unit,
    val mind: Mind,
) : Function1<LazyListScope, Unit> {
    override fun invoke(window: LazyListScope) {
        state.value?.let {
            val items: List<SearchCardResult> = it.results
            // The key, content-type and content builders all receive the same results list, so
            // each row's key, type and content match by position.
            window.items(
                items.size,
                childItemKey(ChildKeySelector(6), items, 0),
                childItemContentType(items, 0),
                itemContent = composableLambdaInstance(
                    key = 802480018,
                    tracked = true,
                    block = LazyItemsContent(items, it, text, onClick, mind)
                )
            )
        }
    }
}
