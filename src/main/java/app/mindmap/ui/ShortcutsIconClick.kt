package app.mindmap.ui

import androidx.compose.foundation.lazy.LazyListState
import app.cardstyle.ScrollToTopEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The shortcuts list's scroll-to-top icon (ShortcutsIconAnimation, kind 1): scrolls the list to its first item. */
class ShortcutsIconClick(private val kind: Int, private val scope: CoroutineScope, private val listState: LazyListState) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The scroll runs in scope and ends if the scope is cancelled. Other kinds do nothing.
            1 -> scope.launch { ScrollToTopEffect(listState) }
        }
    }
}
