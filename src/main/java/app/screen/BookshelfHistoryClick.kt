package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The bookshelf's "History" filter: lists the recently opened maps and scrolls the grid to the top. */
class BookshelfHistoryClick(
    private val scope: CoroutineScope,
    private val filter: MutableState<AllSelection>,
    private val gridState: LazyGridState,
    private val refreshing: MutableState<Int>,
    private val selection: MutableState<Int>,
    private val editMode: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        BookCache.selectFilter(AllSelection.history, filter, refreshing, selection, editMode)
        // invoke is a plain click handler, so the scroll runs in a coroutine. The filter is
        // already set when the scroll starts, but the click returns before the grid moves.
        scope.launch { gridState.scrollToItem(0) }
    }
}
