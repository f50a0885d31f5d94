package app.grid

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import menu.BookItem
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyGridState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress

// The bookshelf grid's drag to reorder, through the reorderable-grid library
// (org.burnoutcrew.reorderable) under the names the shelf's cells call it by.

/** The bookshelf grid's drag state: which cell a drag holds, and where it moves (its on-move). */
typealias BookshelfActions = ReorderableLazyGridState

/** The index of the cell a drag holds, or null. */
fun BookshelfActions.activeIndex(): Int? = draggingItemIndex

/** The modifier of a grid cell's body: a long press on it starts dragging the cell. */
fun Modifier.gridItem(actions: BookshelfActions): Modifier = detectReorderAfterLongPress(actions)

/**
 * One cell of the bookshelf grid at [index] ([item] its key, a null [modifier] none): draws
 * [content], telling it whether [actions] drags this cell; the dragged cell follows the pointer,
 * the others slide to their places (the library's grid item: its own grid form calls a placement
 * animation that Compose no longer has, so the cell hands Compose's item animation in its place).
 */
@Composable
fun GridItemContent(
    scope: LazyGridItemScope,
    actions: BookshelfActions,
    item: BookItem,
    modifier: Modifier?,
    index: Int,
    content: @Composable BoxScope.(Boolean) -> Unit,
) {
    // Both fade specs are null, so cells only slide to their new places and never fade in or out.
    val placement = with(scope) { Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null) }
    // The placement modifier fills the slot of the library's own placement animation; a null
    // modifier becomes the empty Modifier.
    ReorderableItem(actions, item, modifier ?: Modifier, placement, false, index, content)
}
