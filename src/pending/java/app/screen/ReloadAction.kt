/*
 * Clears the reload flag, then starts an ItemActionLambda on a new thread. That lambda is given
 * the store, the coroutine scope, the name, page, sort and filter states and the grid state.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.menu.BookItem
import com.dalneren.utils.Utils
import kotlinx.coroutines.CoroutineScope

class ReloadAction(
    private val gridState: LazyGridState,
    private val flagState: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val pageState: MutableState<String>,
    private val sortState: MutableState<String>,
    private val filterState: MutableState<String>,
    private val store: BookItem,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared on the calling thread before the background work is started.
        BookCache.setReloadFlag(flagState, false)
        Utils.runInNewThread(
            action = ItemActionLambda(
                store, scope, nameState, pageState, sortState, filterState,
                gridState, 0
            )
        )
    }
}
