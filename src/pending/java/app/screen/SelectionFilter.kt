/*
 * Returns true when the item at the source cell's index is absent or not selected; the target cell
 * is ignored.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.grid.GridCell
import app.menu.BookItem

class SelectionFilter(
    private val selectedIds: MutableState<List<BookItem>>
) : (GridCell, GridCell) -> Boolean {
    override fun invoke(from: GridCell, to: GridCell): Boolean {
        val item = selectedIds.value.getOrNull(from.index)
        // For example, with three items a source index of 5 gives null, so the check returns true.
        return item == null || item.selected.not()
    }
}
