/*
 * Turns one call to selectBookItem into a suspending effect body, capturing the clicked item and
 * the bookshelf's shared states so the effect needs no arguments of its own.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.mindmap.ui.Mind
import kotlinx.coroutines.CoroutineScope
import menu.BookItem
import unnamed.BookshelfEvent

/**
 * Effect that hands the given item and all bookshelf states over to [selectBookItem].
 */
class SelectionEffect(
    private val item: BookItem,
    private val items: SnapshotStateList<BookItem>,
    private val focusRequester: FocusRequester,
    private val model: Mind,
    private val scope: CoroutineScope,
    private val onResult: (BookshelfEvent) -> Unit,
    private val isVisible: MutableState<Boolean>,
    private val selectedItem: MutableState<BookItem?>,
    private val isEditing: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val gridState: LazyGridState,
    private val editState: MutableState<AllSelection>,
    private val currentItem: MutableState<BookItem?>,
    private val filteredItems: MutableState<List<BookItem>>,
    private val sizeState: MutableState<BookshelfFilter>,
    private val allItems: MutableState<List<BookItem>>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as selectBookItem does, inside the coroutine that launched the effect.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // The item goes last, after the states in constructor order. The effect's own
        // CoroutineScope argument is ignored, and the captured scope is passed instead.
        selectBookItem(
            items,
            focusRequester,
            model,
            scope,
            onResult,
            isVisible,
            selectedItem,
            isEditing,
            focusManager,
            gridState,
            editState,
            currentItem,
            filteredItems,
            sizeState,
            allItems,
            item
        )
    }
}
