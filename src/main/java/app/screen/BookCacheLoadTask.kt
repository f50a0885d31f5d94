package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The bookshelf's "All" filter, run in the screen's scope: lists every map again (filter back to
 * all, a new listing asked for, no selected index, out of edit mode) and scrolls the grid to the top.
 */
class BookCacheLoadTask(
    private val gridState: LazyGridState,
    private val filter: MutableState<AllSelection>,
    private val scrollRequest: MutableState<Int>,
    private val lastIndex: MutableState<Int>,
    private val pageState: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scroll suspends until the grid has moved, so the task ends only once the first item is
     * in view.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        BookCache.selectFilter(AllSelection.all, filter, scrollRequest, lastIndex, pageState)
        gridState.scrollToItem(0)
    }
}
