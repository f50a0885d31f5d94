/*
 * LazyList content builder that emits one item per card and renders each one through
 * LazyItemsContent.
 */
package app.ui.editor

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.cardstyle.LazyItemsContent
import app.mindmap.ui.Mind
import app.resources.Card

class BackgroundRowContent(
    private val items: List<Card>,
    private val itemContent: (Card) -> Unit,
    private val project: Mind,
    private val headerContent: (Card) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are keyed by card id so they keep their state across reorders. Duplicate ids make
        // LazyList throw.
        scope.items(items, key = { it.id }) { item ->
            LazyItemsContent(items, itemContent, project, item, headerContent)
        }
    }
}
