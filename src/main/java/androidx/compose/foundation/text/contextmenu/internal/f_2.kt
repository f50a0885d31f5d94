package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The shortcuts list's scroll-to-bottom icon (ShortcutsAltIconAnimation, kind 1): scrolls the list to its last item. */
class f_2(private val kind: Int, private val scope: CoroutineScope, private val listState: LazyListState) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kept at 0 or more, so an empty list asks for item 0. Example: 12 items scroll to
            // index 11.
            1 -> scope.launch { listState.animateScrollToItem((listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)) }
        }
    }
}
