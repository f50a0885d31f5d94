/*
 * Click handler for a book's menu entry. It hides the menu first, then finds the book's parent
 * shelf and moves the book to index 0. Only when reorderBook reports success does it launch
 * ScrollToTopEffect in the given scope with the grid and list states.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.screen.BookCache as BookBookshelfHelper
import menu.BookItem
import menu.MindFileManager

/**
 * Hides the menu and moves the item to the front of its shelf; on success starts [ScrollToTopEffect].
 */
class ScrollToItemAction(
    @JvmField val gridState: LazyGridState,
    @JvmField val visibleState: MutableState<Boolean?>,
    @JvmField val expandedState: MutableState<BookItem?>,
    @JvmField val dataState: MutableState<AllSelection>,
    @JvmField val loadingState: MutableState<BookshelfFilter>,
    @JvmField val errorState: MutableState<List<BookItem>>,
    @JvmField val item: BookItem,
    @JvmField val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        BookBookshelfHelper.setVisible(visibleState, false)
        val manager = MindFileManager.instance()
        val book = item
        // A book with no parent shelf is left where it is and nothing scrolls, even though the
        // menu is already hidden.
        val shelf = manager.parentOf(book)
        if (shelf != null && manager.reorderBook(shelf, book, 0)) {
            // The effect runs as a coroutine in scope, so it continues after this handler returns.
            scope.launch(
                block = ScrollToTopEffect(gridState, expandedState, dataState, loadingState, errorState)
            )
        }
    }
}
