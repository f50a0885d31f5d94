/*
 * Closes one tab by replacing the tab list with the result of tabsWithout, de-duplicated by id,
 * and sends the bookshelf event once no tabs remain.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.XLog
import menu.BookItem
import unnamed.BookshelfEvent

class CloseTabAction(
    private val mind: Mind,
    private val item: BookItem,
    private val onEmpty: (BookshelfEvent) -> Unit,
    private val tabs: MutableState<List<BookItem>>
) : () -> Unit {
    override operator fun invoke() {
        // A null result leaves the tabs unchanged and sends no event.
        tabsWithout(mind, item)?.let {
            tabs.value = it.distinctBy { it.id }.toMutableList()
            XLog.dbg("close tab: ${item.info.title}, ${tabs.value.size}")
            if (tabs.value.isEmpty()) {
                onEmpty(BookshelfEvent.bookshelf)
            }
        }
    }
}
