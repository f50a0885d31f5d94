/*
 * Called by the reorderable list with the start and end positions of a drag. It logs the move and
 * asks MindFileManager to move the book found at the start index of the current items to the end
 * index of the shelf in listState. It then reloads the list through BookCache.refreshBooks.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.XLog
import common.LogHelper
import org.burnoutcrew.reorderable.ItemPosition
import app.screen.BookCache as BookBookshelfHelper
import menu.BookItem
import menu.MindFileManager

/**
 * Moves a dragged book to its new position in the current shelf, then refreshes the list.
 */
class ReorderListener(
    @JvmField val listState: MutableState<BookItem?>,
    @JvmField val itemsState: MutableState<List<BookItem>>,
    @JvmField val selectedState: MutableState<Int?>,
    @JvmField val refreshState: MutableState<Int>
) : Function2<ItemPosition, ItemPosition, Unit> {
    override fun invoke(
        from: ItemPosition,
        to: ItemPosition
    ) {
        LogHelper.log("onMove: ", from.index, " -> ", to.index, XLog.Companion)
        val manager = MindFileManager.instance()
        val shelf = listState.value
        // With no shelf selected nothing is moved, but the refresh below still runs.
        if (shelf != null) {
            // The book is looked up in the items list as it was before the refresh, so from.index
            // must be a valid index into that list.
            manager.reorderBook(shelf, itemsState.value.get(from.index), to.index)
        }
        BookBookshelfHelper.refreshBooks(listState, selectedState, refreshState, itemsState)
    }
}
