/*
 * Animates a lazy list to the index held in state after a 300 ms pause.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class ScrollToItemEffect(
    private val listStateRef: Ref.ObjectRef<LazyListState>,
    private val index: MutableState<Int>
) {
    suspend fun run() {
        delay(300)
        // The list state and the index are both read after the delay, so changes made during the
        // wait take effect.
        val state = listStateRef.element
        val i = index.value
        state.animateScrollToItem(i)
    }
}
