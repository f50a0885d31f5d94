/*
 * Builds the cells of a lazy grid, one per book item, each drawn by a ShelfItemsContent.
 * GridContent is itself a function of LazyGridScope, so it can be handed to a grid wherever a
 * content lambda is expected. On each invoke it reads the current list from listState, registers
 * that many items keyed by id, and for each cell builds a ShelfItemsContent from the same list and
 * every shared state holder, then runs it with the item scope and index. The holders are passed as
 * references, so every cell reads and writes the same MutableState objects the caller owns.
 */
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
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Dp
import app.grid.BookshelfActions
import app.mindmap.ui.Mind
import kotlinx.coroutines.CoroutineScope
import menu.BookItem as GridItem
import unnamed.BookshelfEvent

class GridContent(
    private val listState: MutableState<List<GridItem>>,
    private val navigator: BookshelfActions,
    private val model: Mind,
    private val scope: CoroutineScope,
    private val transitionScope: SharedTransitionScope,
    private val selectionState: MutableState<ImageBitmap>,
    private val dragState: MutableState<Boolean>,
    private val editState: MutableState<GridItem?>,
    private val focusManager: FocusManager,
    private val zoomState: MutableState<Dp>,
    private val loadingState: MutableState<IntSize>,
    private val errorState: MutableState<Float>,
    private val gridState: LazyGridState,
    private val onItemClick: (BookshelfEvent) -> Unit,
    private val pinnedState: MutableState<GridItem?>,
    private val markers: SnapshotStateList<GridItem>,
    private val visibleState: MutableState<Boolean>,
    private val sizeState: MutableState<AllSelection>,
    private val colorState: MutableState<BookshelfFilter>,
    private val focusRequester: FocusRequester,
    private val visibilityScope: AnimatedVisibilityScope,
    private val timestamp: Color,
    private val labelState: MutableState<Boolean>,
    private val styleState: MutableState<Float>,
    private val pathState: MutableState<List<GridItem>>,
    private val widthState: MutableState<Boolean>,
    private val opacityState: MutableState<GridItem?>,
    private val lockState: MutableState<Dp>,
) : (LazyGridScope) -> Unit {
    /**
     * Runs each time the grid asks for its content, so a new list in listState is picked up here.
     */
    override fun invoke(scope: LazyGridScope) {
        // Read once so that the count, the keys and every cell index the same list; a list of 3
        // items gives indices 0 to 2 and keys items[0].id to items[2].id.
        val items = listState.value
        // Ids serve as lazy grid keys, which Compose requires to be unique, so two items sharing
        // an id would fail; the keys also let a cell keep its state when items move.
        scope.items(
            count = items.size,
            key = { index -> items[index].id },
        ) {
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
            ).invoke(this, it)
        }
    }
}
