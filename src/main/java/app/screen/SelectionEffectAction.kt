package app.screen

import app.mindmap.ui.ResourceEntrySupplier
import com.dalneren.utils.dialog.showMessageDialog
import com.dalneren.utils.stringBlock
import org.jetbrains.compose.resources.StringResource
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.mindmap.ui.Mind
import kotlinx.coroutines.CoroutineScope
import menu.BookItem
import unnamed.BookshelfEvent

/**
 * SelectionEffect's step: opens the map [item] tapped on the shelf in [mind] (as LoadEntryAction
 * does for a map) and sends [onEvent] the map screen; a map the recycle bin lists is restored
 * instead (RestoreMapAction), once confirmed.
 */
internal suspend fun selectBookItem(
    selectedItems: SnapshotStateList<BookItem>,
    focusRequester: FocusRequester,
    mind: Mind,
    scope: CoroutineScope,
    onEvent: (BookshelfEvent) -> Unit,
    selectionMode: MutableState<Boolean>,
    pendingItem: MutableState<BookItem?>,
    isEditing: MutableState<Boolean>,
    focusManager: FocusManager,
    gridState: LazyGridState,
    filter: MutableState<AllSelection>,
    folder: MutableState<BookItem?>,
    selectedList: MutableState<List<BookItem>>,
    sort: MutableState<BookshelfFilter>,
    items: MutableState<List<BookItem>>,
    item: BookItem,
) {
    // A map in the recycle bin is not opened: it is restored once that is confirmed
    if (filter.value == AllSelection.recycle) {
        // The question is the string resource the supplier returns. The cast throws if it returns
        // anything else.
        val question = stringBlock(ResourceEntrySupplier(11).invoke() as StringResource)
        // The restore runs only as the dialog's confirm action.
        showMessageDialog(question, true, RestoreMapAction(item, folder, filter, sort, items), false)
        // A map in the bin never reaches the load or the map screen.
        return
    }
    // a map is opened here; the other states are those of a folder's listing
    LoadEntryAction(mind, folder, items, mutableStateOf(0), mutableStateOf(""), mutableStateOf<String?>(null), item).invoke()
    // Sent only after the load action has run.
    onEvent(BookshelfEvent.map)
}

/** Lists the folder in [folder] (what [filter] shows, in [sort] order) into [items]. */
fun updateSelection(
    folder: MutableState<BookItem?>,
    filter: MutableState<AllSelection>,
    sort: MutableState<BookshelfFilter>,
    items: MutableState<List<BookItem>>,
) {
    // No search query is given, so the listing is unfiltered. For All it also refreshes the shelf
    // cache.
    BookCache.applySort(sort, items, mutableStateOf(""), folder, sort.value, filter.value)
}

/**
 * The whole of [folder] in its stored order (ScrollToTopEffect, after a move to the top): the All
 * filter and the default order, listed into [items].
 */
fun resetSelection(
    folder: MutableState<BookItem?>,
    filter: MutableState<AllSelection>,
    sort: MutableState<BookshelfFilter>,
    items: MutableState<List<BookItem>>,
) {
    // Set before listing, since updateSelection reads both values from the states.
    filter.value = AllSelection.all
    sort.value = BookshelfFilter.Default
    updateSelection(folder, filter, sort, items)
}
