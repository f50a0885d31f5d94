/*
 * A suspend effect that resets the bookshelf's selection, filter and item state and then animates
 * the grid back to its first item; invoking it with any scope just calls run.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import menu.BookItem

class ScrollToTopEffect(
    val gridState: LazyGridState,
    private val selectedItemState: MutableState<BookItem?>,
    private val allSelectionState: MutableState<AllSelection>,
    private val filterState: MutableState<BookshelfFilter>,
    private val itemsState: MutableState<List<BookItem>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        run()
    }

    suspend fun run() {
        // The reset runs before the scroll starts, and the scroll suspends this call until its
        // animation ends or is cancelled.
        resetSelection(selectedItemState, allSelectionState, filterState, itemsState)
        gridState.animateScrollToItem(0)
    }
}
