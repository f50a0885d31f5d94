package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import menu.BookItem
import menu.MindFileManager

/**
 * The confirmed delete of the picked [items]: each goes to the recycle bin, or, when it already
 * lies there, out of the shelf for good (so deleting what the bin lists empties it). The picks are
 * cleared and [showDialogState] (the shelf's delete request) drops, which lists the shelf again.
 */
class DeleteConfirmAction(
    private val items: SnapshotStateList<BookItem>,
    private val showDialogState: MutableState<Boolean>,
    private val dialogTitleState: MutableState<String?>,
    private val dialogButtonState: MutableState<Array<String?>>,
    private val isCancelVisibleState: MutableState<Boolean>,
    private val isThirdButtonVisibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val manager = MindFileManager.getInstance()
        // The loop goes over a copy, so changes to the picks during the loop do not disturb it.
        for (item in items.toList()) {
            // Each item is checked on its own, so a mixed pick sends some items to the bin and
            // removes others for good.
            if (item.isDeleted) manager.remove(item) else manager.delete(item)
        }
        // The picks are cleared only after every item has been handled.
        items.clear()
        // Dropping the request is what lists the shelf again. The title, button and visibility
        // states keep their values.
        showDialogState.value = false
    }
}

/**
 * The confirmed restore of [item] from the recycle bin (through MindFileManager); what [filter]
 * shows is listed again into [items].
 */
class RestoreMapAction(
    private val item: BookItem,
    private val folder: MutableState<BookItem?>,
    private val filter: MutableState<AllSelection>,
    private val sort: MutableState<BookshelfFilter>,
    private val items: MutableState<List<BookItem>>,
) : () -> Unit {
    override fun invoke() {
        MindFileManager.getInstance().restoreMindMap(item)
        // The listing is rebuilt after the restore, so the item shows under the current filter and
        // sort.
        updateSelection(folder, filter, sort, items)
    }
}
