package app.cardstyle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import app.mindmap.ui.Mind
import app.search.CardEntry
import app.search.CardSection
import app.search.SearchCardResult
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.getPx2dp

// The panes of SearchResultView (app.cardstyle.SearchResultView.kt calls each).

/** One row of the results: a book's header (result null) or one of its results. */
class Level1Item(val entry: CardEntry, val result: SearchCardResult?)

/**
 * Takes the view's new size: under 600 dp wide the results show in one list, else the books on the
 * left (the first picked when none is) and the picked book's results on the right, twice as wide.
 */
fun getRefreshWeight(
    itemResults: CardSection,
    size: IntSize,
    width: MutableState<Float>,
    height: MutableState<Float>,
    visibleContainerWidth: MutableState<Float>,
    isSinglePane: MutableState<Boolean>,
    selectedItems: MutableState<Level1Item?>,
    rightPaneWeight: MutableState<Float>
) {
    width.value = size.width.toFloat()
    height.value = size.height.toFloat()
    visibleContainerWidth.value = size.width.toFloat()
    /**
     * The size is in px; getPx2dp turns it into dp, so the 600 threshold is the same at any screen
     * density.
     */
    isSinglePane.value = getPx2dp(width.value).value < 600f
    /**
     * Switching to two panes with nothing picked selects the first book, so the right pane has
     * content. When there are no books, it stays null.
     */
    if (!isSinglePane.value && selectedItems.value == null) {
        selectedItems.value = itemResults.entries.firstOrNull()?.let { Level1Item(it, null) }
    }
    /**
     * The right pane is always twice as wide as the left, whatever the size.
     */
    rightPaneWeight.value = 2f
}

/** One list: each book's name, then its results; a name opens the book's first result. */
fun LazyListScope.OptimizedSinglePaneListDetailResults(
    keyword: String,
    mind: Mind,
    items: MutableState<List<Level1Item>>,
    onClick: (CardEntry, SearchCardResult) -> Unit
) {
    items(items.value) { item ->
        val result = item.result
        // A null result marks a book's header row, not a hit.
        if (result == null) {
            MapText(item.entry.book.info.name, keyword, 1.3f) {
                // Tapping the name of a book with no results does nothing.
                item.entry.results.firstOrNull()?.let { onClick(item.entry, it) }
            }
        } else {
            CardResultView(onClick, mind, Modifier.padding(vertical = defaultUITheme.padding / 2), item.entry, result, keyword, true)
        }
    }
}

/** The left pane: the books found; a tap picks the book whose results the right pane shows. */
fun LazyListScope.SplitPaneListResults(
    result: CardSection,
    selectedItems: MutableState<Level1Item?>,
    keyword: String,
    onClick: (CardEntry, SearchCardResult) -> Unit
) {
    // The highlight follows the picked entry, compared with equals, not by position.
    items(result.entries) { entry ->
        Box(
            Modifier.clip(RoundedCornerShape(defaultUITheme.dialogRadius)).background(
                if (selectedItems.value?.entry == entry) defaultUITheme.primaryColor.copy(alpha = .1f) else Color.Transparent
            )
        ) {
            // Picking a book stores a header item (result null); the right pane reads only its
            // entry.
            MapText(entry.book.info.name, keyword, 1.3f) { selectedItems.value = Level1Item(entry, null) }
        }
    }
}

/** The right pane: the picked book's results. */
fun LazyListScope.SplitPaneDetailResults(
    selectedItems: MutableState<Level1Item?>,
    keyword: String,
    onClick: (CardEntry, SearchCardResult) -> Unit,
    mind: Mind
) {
    // With no book picked, the right pane emits no rows.
    val entry = selectedItems.value?.entry ?: return
    items(entry.results) { result ->
        CardResultView(onClick, mind, Modifier.padding(vertical = defaultUITheme.padding / 2), entry, result, keyword)
    }
}
