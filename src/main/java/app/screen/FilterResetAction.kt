/*
 * Launches a BookCacheLoadTask on the given scope when the filter is not already AllSelection.all,
 * handing it the grid, filter, scroll, index and page states.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterResetAction(
    private val scope: CoroutineScope,
    private val filter: MutableState<AllSelection>,
    private val gridState: LazyGridState,
    private val scrollRequest: MutableState<Int>,
    private val lastIndex: MutableState<Int>,
    private val pageState: MutableState<Int>
) : () -> Unit {
    override operator fun invoke() {
        // If the filter is already all, nothing runs; each call while it differs starts a separate
        // coroutine.
        if (filter.value != AllSelection.all) {
            scope.launch(block = BookCacheLoadTask(gridState, filter, scrollRequest, lastIndex, pageState))
        }
    }
}
