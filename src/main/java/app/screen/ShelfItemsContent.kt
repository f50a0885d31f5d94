/*
 * Renders one cell of a lazy grid of books. Given the grid item scope and a position, it takes the
 * book at that position and hands it to GridItemContent. The content lambda passed to
 * GridItemContent builds a BookshelfItemContent from every held state and callback. Each
 * MutableState, the selection list and the grid state are passed on by reference, so every cell
 * built from one instance reads and writes the same shared objects. The class keeps no state of
 * its own beyond these references and does nothing until invoke is called during composition.
 */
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import unnamed.BookshelfEvent

public class ShelfItemsContent(private val items: List<Any?>,
                               private val actions: BookshelfActions,
                               private val mind: Mind,
                               private val coroutineScope: CoroutineScope,
                               private val sharedTransitionScope: SharedTransitionScope,
                               private val keyword: MutableState<ImageBitmap>,
                               private val searchQuery: MutableState<Boolean>,
                               private val isSearching: MutableState<BookItem?>,
                               private val focusManager: FocusManager,
                               private val flagA: MutableState<Dp>,
                               private val flagB: MutableState<IntSize>,
                               private val flagC: MutableState<Float>,
                               private val gridState: LazyGridState,
                               private val onIndex: (BookshelfEvent) -> Unit,
                               private val selectedIndex: MutableState<BookItem?>,
                               private val selection: SnapshotStateList<BookItem>,
                               private val flagD: MutableState<Boolean>,
                               private val flagE: MutableState<AllSelection>,
                               private val flagF: MutableState<BookshelfFilter>,
                               private val flagG: MutableState<List<BookItem>>,
                               private val focusRequester: FocusRequester,
                               private val animatedVisibilityScope: AnimatedVisibilityScope,
                               private val color: Color,
                               private val flagH: MutableState<Boolean>,
                               private val flagI: MutableState<Float>,
                               private val flagJ: MutableState<List<BookItem>>,
                               private val flagK: MutableState<Boolean>,
                               private val flagL: MutableState<BookItem?>,
                               private val flagM: MutableState<Dp>) {
  @Composable
  public fun invoke(
    scope: LazyGridItemScope,
    it: Int
  ) {
    // Every element of items must be a non-null BookItem at each index the grid asks for. A null
    // or a value of another type makes this cast throw, and an index outside the list throws
    // before the cast is reached.
    val book = items[it] as BookItem
    // The trailing lambda runs with the receiver that GridItemContent supplies, and forwards it as
    // this along with the dragging flag. A fresh BookshelfItemContent is created on each run
    // rather than remembered, and it gets the grid item scope and index alongside every held
    // state.
    GridItemContent(scope, actions, book, null, it) { dragging ->
      BookshelfItemContent(book, mind, coroutineScope,
          sharedTransitionScope, keyword, searchQuery, isSearching, focusManager, flagA, flagB, scope, flagC, actions, gridState, onIndex, it, selectedIndex, selection, flagD, flagE, flagF, flagG, focusRequester, animatedVisibilityScope, color, flagH, flagI, flagJ, flagK, flagL, flagM).invoke(this, dragging) }
  }
}
