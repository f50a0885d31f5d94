/*
 * Suspending action that scrolls a lazy list by fromPx minus toPx, so from 300 to 120 scrolls
 * forward 180 pixels.
 */
package app.ui.editor

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

class ScrollDeltaAction(
    private val listState: LazyListState,
    private val fromPx: Float,
    private val toPx: Float
) {
    suspend operator fun invoke() {

        listState.scrollBy(fromPx  - toPx )    }
}
