package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.grid.BookshelfActions
import app.mindmap.ui.Mind
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy grid content built from listState. Every cell gets the same shared state holders, so an
 * edit in one cell is seen by all of them.
 */
class GridContent(
    private val listState: MutableState<List<GridItem>>,
    private val navigator: BookshelfActions,
    private val model: Mind,
    private val scope: CoroutineScope,
    private val transitionScope: SharedTransitionScope,
    private val selectionState: MutableState<String>,
    private val dragState: MutableState<Boolean>,
    private val editState: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val zoomState: MutableState<Float>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val gridState: LazyGridState,
    private val onItemClick: (GridItem) -> Unit,
    private val pinnedState: MutableState<Boolean>,
    private val markers: SnapshotStateList<String>,
    private val visibleState: MutableState<Boolean>,
    private val sizeState: MutableState<Dp>,
    private val colorState: MutableState<Color>,
    private val focusRequester: FocusRequester,
    private val visibilityScope: AnimatedVisibilityScope,
    private val timestamp: Long,
    private val labelState: MutableState<String>,
    private val styleState: MutableState<String>,
    private val pathState: MutableState<String>,
    private val widthState: MutableState<Float>,
    private val opacityState: MutableState<Float>,
    private val lockState: MutableState<Boolean>,
) : LazyGridScope.() -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The list is read once, so count and key both refer to the same snapshot during this
        // pass.
        val items = listState.value
        scope.items(
            count = items.size,
            key = { index -> items[index].id },
        ) {
            // The whole list and listState are passed in, not one item, so each cell can find and
            // change its own entry. The outer coroutine scope is named explicitly because
            // LazyGridScope is the receiver here.
            ShelfItemsContent(
                items,
                navigator,
                model,
                this@GridContent.scope,
                transitionScope,
                selectionState,
                dragState,
                editState,
                focusManager,
                zoomState,
                loadingState,
                errorState,
                gridState,
                onItemClick,
                pinnedState,
                markers,
                visibleState,
                sizeState,
                colorState,
                listState,
                focusRequester,
                visibilityScope,
                timestamp,
                labelState,
                styleState,
                pathState,
                widthState,
                opacityState,
                lockState
            )
        }
    }
}
