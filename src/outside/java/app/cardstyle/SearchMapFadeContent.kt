/*
 * Content block for an AnimatedVisibility that shows a ScrollToTopButton on a ShadowBackground and
 * passes it the stored scope, list state and visibility flag.
 */
package app.cardstyle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dalneren.utils.view.ShadowBackground
import kotlinx.coroutines.CoroutineScope

class SearchMapFadeContent(
    val scope: CoroutineScope,
    val listState: LazyListState,
    val showScrollToTop: MutableState<Boolean>
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        ShadowBackground(content = { ScrollToTopButton(
            scope = scope, listState = listState, expandedState = showScrollToTop) })
    }
}
