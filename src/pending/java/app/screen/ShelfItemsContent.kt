package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.mindmap.ui.Mind
import app.grid.GridItemContent
import app.grid.BookshelfActions
import menu.BookItem
import kotlinx.coroutines.CoroutineScope

/**
 * Renders one bookshelf grid cell, passing the shared screen state and this cell's position
 * through to BookshelfItemContent.
 */
public class ShelfItemsContent(private val items: List<Any?>,
                               private val actions: BookshelfActions,
                               private val mind: Mind,
                               private val coroutineScope: CoroutineScope,
                               private val sharedTransitionScope: SharedTransitionScope,
                               private val keyword: MutableState<String>,
                               private val searchQuery: MutableState<String>,
                               private val isSearching: MutableState<Boolean>,
                               private val focusManager: FocusManager,
                               private val flagA: MutableState<Boolean>,
                               private val flagB: MutableState<Boolean>,
                               private val flagC: MutableState<Boolean>,
                               private val gridState: LazyGridState,
                               private val onIndex: Function1<Int, Any>,
                               private val selectedIndex: MutableState<Int>,
                               private val selection: SnapshotStateList<Any?>,
                               private val flagD: MutableState<Boolean>,
                               private val flagE: MutableState<Boolean>,
                               private val flagF: MutableState<Boolean>,
                               private val flagG: MutableState<Boolean>,
                               private val focusRequester: FocusRequester,
                               private val animatedVisibilityScope: AnimatedVisibilityScope,
                               private val color: Long,
                               private val flagH: MutableState<Boolean>,
                               private val flagI: MutableState<Boolean>,
                               private val flagJ: MutableState<Boolean>,
                               private val flagK: MutableState<Boolean>,
                               private val flagL: MutableState<Boolean>,
                               private val flagM: MutableState<Boolean>) {
  @Composable
  public fun invoke(
    scope: LazyGridItemScope,
    it: Int
  ) {
    // The cast throws ClassCastException if any entry of items is not a BookItem, and the lookup
    // throws for a position outside items.
    val book = items[it] as BookItem
    // The same position is given both to GridItemContent and to the inner content, so both refer
    // to the same cell.
    GridItemContent(scope, actions, book, null, it) {
      BookshelfItemContent(book, mind, coroutineScope,
          sharedTransitionScope, keyword, searchQuery, isSearching, focusManager, flagA, flagB, scope, flagC, actions, gridState, onIndex, it, selectedIndex, selection, flagD, flagE, flagF, flagG, focusRequester, animatedVisibilityScope, color, flagH, flagI, flagJ, flagK, flagL, flagM).invoke() }
  }
}
