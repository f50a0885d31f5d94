/*
 * Suspending action that scrolls a lazy list by a fixed pixel delta; positive values move toward
 * later items.
 */
package app.ui.editor

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

class ScrollByAction(
    private val listState: LazyListState,
    private val delta: Float
) {
    suspend operator fun invoke() {

        listState.scrollBy( delta )
    }
}
