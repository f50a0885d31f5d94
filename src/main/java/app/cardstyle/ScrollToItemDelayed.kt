package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// scroll to the selected item after a short delay
suspend fun scrollToItemDelayed(
    listRef: Ref.ObjectRef<LazyListState>,
    indexState: MutableState<Int>,
) {
    // The 300 ms delay lets the list lay out before scrolling; the index is read after the wait,
    // so a newer selection wins.
    kotlinx.coroutines.delay(300)
    listRef.element.animateScrollToItem(indexState.value)
}
