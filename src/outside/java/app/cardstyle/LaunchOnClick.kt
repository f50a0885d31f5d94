/*
 * Click handler that launches SearchList.ScrollToTop, given the list state, the flag state and
 * null, as a new coroutine in the given scope.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnClick(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SearchList.ScrollToTop(listState, state, null))
    }
}
