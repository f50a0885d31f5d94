package app.grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import menu.BookItem

/**
 * The bookshelf grid's item actions over [gridState]: which cell an action (a drag) holds now;
 * a tap on a cell is ignored while one does.
 */
class BookshelfActions(val gridState: LazyGridState) {
    /** The index of the cell an action holds, or null. */
    var active: Int? by mutableStateOf(null)

    fun activeIndex(): Int? = active
}

/** The modifier of a grid cell's body under [actions]. */
fun Modifier.gridItem(actions: BookshelfActions): Modifier = this

/**
 * One cell of the bookshelf grid at [index]: draws [content] in a box, telling it whether
 * [actions] holds this cell.
 */
@Composable
fun GridItemContent(
    scope: LazyGridItemScope,
    actions: BookshelfActions,
    item: BookItem,
    key: Any?,
    index: Int,
    content: @Composable BoxScope.(Boolean) -> Unit,
) {
    Box {
        content(actions.activeIndex() == index)
    }
}
