package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

/**
 * Scroll action that animates the grid back to its first item; the given coroutine scope is not
 * used.
 */
class ScrollToTopAction2(
    private val gridState: LazyGridState
) : suspend (CoroutineScope) -> Unit {
    /** The form the markdown import calls, with a second argument that is always null. */
    constructor(gridState: LazyGridState, unused: Any?) : this(gridState)

    override suspend fun invoke(scope: CoroutineScope) {
        gridState.animateScrollToItem(0)
    }
}
