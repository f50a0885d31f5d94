package androidx.compose.foundation.pager

import androidx.compose.foundation.lazy.LazyListState
import app.cardstyle.ScrollToTopEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The round scroll-top icon's click (app.cardstyle.PagerIconContent): scrolls the list back to its
 * first item in the given scope.
 */
class ScrollToTopClick(private val listState: LazyListState, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        // The scroll is a suspend effect, so it is launched in the scope and the click returns
        // without waiting for it.
        scope.launch { ScrollToTopEffect(listState) }
    }
}
