package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import menu.BookItem

/**
 * The select-all button of the shelf's multiple selection: when [selection] holds as many items
 * as the shelf lists ([items]), it is cleared; otherwise it takes every listed item.
 */
class SelectAllAction(
    private val selection: SnapshotStateList<BookItem>,
    private val items: State<List<BookItem>>,
) : () -> Unit {
    override fun invoke() {
        // Only the counts are compared, so a selection of the same size as the listing counts as
        // all.
        val all = selection.size == items.value.size
        // The selection is cleared in both cases, so a partial selection becomes the full listing
        // without duplicates.
        selection.clear()
        if (!all) selection.addAll(items.value)
    }
}

/**
 * A long press on a shelf cell: the multiple selection starts ([selectionMode]) with [item] as
 * its only pick.
 */
class StartSelectionAction(
    private val item: BookItem,
    private val selectionMode: MutableState<Boolean>,
    private val selection: SnapshotStateList<BookItem>,
) : () -> Unit {
    override fun invoke() {
        // Earlier picks are dropped, so the new selection starts from this item alone.
        selection.clear()
        selection.add(item)
        // Selection mode turns on only after the selection already holds the item.
        selectionMode.value = true
    }
}
