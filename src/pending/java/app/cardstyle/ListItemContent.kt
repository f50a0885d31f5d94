package app.cardstyle

import androidx.compose.animation.animateListItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.search.CardEntry
import com.dalneren.utils.view.defaultUITheme

/**
 * Builds each row of a lazy list of CardEntry: the index chooses the entry, the row is tinted when
 * that entry equals the selected one, and the entry's source text is shown through MapText with a
 * remembered click handler.
 */
class ListItemContent(
    val items: List<CardEntry>,
    val selected: MutableState<CardEntry?>,
    val path: String,
    val onClick: (CardEntry, MutableState<CardEntry?>) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The index comes from the lazy list, so the item count given to it must not exceed
        // items.size or this lookup throws.
        val item = items[p2]
        // The row gets a 10% alpha primary tint when selected.value equals this item and a
        // transparent background otherwise; reading selected here recomposes the row whenever the
        // selection changes.
        Box(
            p1
                .animateListItem()
                .clip(RoundedCornerShape(defaultUITheme.dialogRadius))
                .background(
                    if (selected.value == item) defaultUITheme.primaryColor.copy(alpha = .1f) else Color.Transparent
                ),
            contentAlignment = Alignment.TopStart
        ) {
            val text = item.source.data.text
            // The handler is rebuilt only when item or onClick changes; selected is not a key, so
            // a handler keeps the state instance it was created with.
            val handler = remember(
                item,
                onClick
            ) { ItemClickHandler(item, onClick, selected) }
            MapText(text, path, 1.3f, onClick = handler)
        }
    }
}
