/*
 * Publishes a new id list, waits, then animates the list to an index looked up from indexState.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun scrollToItem(
    ids: List<Int>,
    listState: Ref.ObjectRef<LazyListState>,
    idsState: MutableState<List<Int>>,
    indexState: MutableState<Int>
) {
    idsState.value = ids
    // The pause lets the list pick up the new ids before the index is found; listState.element is
    // read only after it.
    delay(300L)
    listState.element.animateScrollToItem(index = findIndexOfId(indexState))
}
