/*
 * Adds one lazy grid cell per entry of the page list. Each cell is drawn by SearchGridItemContent
 * with the shared controller, scope, editor and UI states passed through unchanged.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import menu.BookItem
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind

fun LazyGridScope.PageGridContent(
    pageList: MutableState<List<SearchListItem>>,
    controller: Mind,
    scope: CoroutineScope,
    pageEditor: BookItem,
    currentPage: MapPage?,
    selectedIndex: MutableState<Int>,
    dragging: MutableState<Boolean>,
    showMenu: MutableState<Boolean>,
    tool: MutableState<WhiteBoardState.Tool>,
    strokeColor: MutableState<Color>,
    scale: MutableState<Float>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    // The list is read once when the grid content is built, so every cell indexes this same
    // snapshot. pageList itself is also handed down so cells can replace it.
    val items = pageList.value
    // contentType comes from an ItemKeyProvider built over the items. No key is given, so cells
    // are identified by their position.
    items(
        items.size,
        contentType = ItemKeyProvider(items),
    ) { index ->
        SearchGridItemContent(
            items = items,
            index = index,
            controller = controller,
            scope = scope,
            pageEditor = pageEditor,
            currentPage = currentPage,
            selectedIndex = selectedIndex,
            dragging = dragging,
            showMenu = showMenu,
            tool = tool,
            strokeColor = strokeColor,
            pageList = pageList,
            loading = loading,
            error = error,
            scale = scale,
        )
    }
}
