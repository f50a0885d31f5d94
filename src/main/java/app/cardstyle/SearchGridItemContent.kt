/*
 * Renders one recent-search chip in the history grid. Tapping the chip copies its text into the
 * search field and reruns performSearch with that text. The close icon is handed RemoveItemAction2
 * with the same text and the history state. Every state object comes from SearchMapContentWindow
 * and is passed on unchanged, so a chip tap and the text field go through the same request path
 * and write into the same results.
 */
package app.cardstyle

import androidx.compose.animation.animateListItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection

import com.dalneren.utils.painter
import com.dalneren.utils.view.PureColorIcon
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.defaultUITheme

import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.search.SearchCardResult
import icons.AppIcons
import menu.BookItem

import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyGridItemScope.SearchGridItemContent(
    texts: List<String>,
    index: Int,
    mind: Mind,
    scope: CoroutineScope,
    item: BookItem,
    page: MapPage,
    input: MutableState<String>,
    lastQuery: MutableState<String>,
    requestTimes: MutableState<HashMap<Long, Boolean>>,
    cardResults: MutableState<List<SearchCardResult>>,
    busy: MutableState<Boolean>,
    history: MutableState<List<String>>,
    cardCount: MutableState<Int>,
    pageCount: MutableState<Int>,
    zoom: MutableState<Float>
) {
    // index comes from itemsIndexed over this same list, so it stays in range while texts is the
    // list the grid iterated.
    val text = texts[index]
    // Right-to-left direction reverses the Row. The close icon, declared first, lands at the right
    // edge, and the weighted spacer pushes the text to the left side of the pill.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Row(
            modifier = animateListItem()
                .padding(defaultUITheme.padding)
                .clip(CircleShape)
                .clickable {
                    // The field is set first so it shows the chosen query. Tapping the chip whose
                    // text already equals lastQuery still changes the field, but performSearch
                    // then returns at once and nothing is searched.
                    input.value = text
                    performSearch(mind, scope, lastQuery, requestTimes, cardResults, busy, history, cardCount, pageCount, zoom, item, page, text)
                }
                .background(defaultUITheme.secondaryBackgroundColor)
                .padding(horizontal = defaultUITheme.padding * 2),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            PureColorIcon(AppIcons.close().painter(), RemoveItemAction2(text, history))
            Spacer(Modifier.weight(1f))
            SecondaryText(text, overflow = TextOverflow.Ellipsis, color = defaultUITheme.textColor, maxLines = 1)
        }
    }
}
