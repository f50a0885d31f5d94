package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState

import kotlinx.coroutines.CoroutineScope

class ScrollToTopEffect(
    val gridState: LazyGridState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        gridState.animateScrollToItem(0)
    }
}
