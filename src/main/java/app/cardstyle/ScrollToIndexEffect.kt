/*
 * Waits 300 ms, then animates the referenced list to the index that scrollState holds at that
 * moment.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun ScrollToIndexEffect(listStateRef: Ref.ObjectRef<LazyListState>, scrollState: MutableState<Int>) {
    delay(300)
    listStateRef.element.animateScrollToItem(scrollState.value)
}
