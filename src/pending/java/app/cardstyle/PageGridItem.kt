/*
 * Draws one search result in a lazy list and animates its placement. An entry without a search map
 * shows its map title as tappable text at a fixed 1.5 font size. An entry with a search map shows
 * a card result view padded by half the theme padding.
 */
package app.cardstyle

import androidx.compose.animation.animateListItem
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.defaultUITheme
import app.mindmap.ui.Mind
import app.search.CardEntry

@Composable
private fun LazyItemScope.PageGridItem(
    items: List<SearchListItem>,
    filter: String,
    onCardTap: (Mind, CardEntry) -> Unit,
    controller: Mind,
    index: Int,
) {
    // index must lie within items, or the lookup throws.
    val item = items[index]
    Box(
        modifier = animateListItem(),
        contentAlignment = Alignment.TopStart,
    ) {
        // An item with a null entry leaves the box empty.
        item.entry?.let { entry ->
            if (item.searchMap == null) {
                SearchResultView.MapText(
                    text = entry.card.map.title,
                    filter = filter,
                    fontSize = 1.5f,
                    onTap = remember(entry, onCardTap) { ClickInvoker(onCardTap, entry) },
                )
            } else {
                SearchResultView.CardResultView(
                    onCardTap = onCardTap,
                    controller = controller,
                    modifier = Modifier.padding(
                        vertical = defaultUITheme.padding / 2
                    ),
                    entry = entry,
                    searchMap = item.searchMap,
                    filter = filter,
                )
            }
        }
    }
}
