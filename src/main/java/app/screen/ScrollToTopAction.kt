/*
 * A suspending callable that animates the given grid back to its first item at offset zero,
 * returning once the scroll animation ends.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

class ScrollToTopAction(
    private val gridState: LazyGridState
) : suspend (CoroutineScope) -> Unit {
    // 上へスクロールする処理本体
    override suspend fun invoke(scope: CoroutineScope) {
        gridState.animateScrollToItem(0, 0)
    }
}
