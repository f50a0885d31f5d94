/*
 * Turns a click on a book card into three steps: a coroutine scrolls the grid to the top, the
 * screen switches to the map, and the result for that item and card id is opened on a new thread.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import menu.BookItem
import app.search.CardSection
import com.dalneren.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.mindmap.ui.Mind
import unnamed.BookshelfEvent

internal class CardClickHandler(
    private val scope: CoroutineScope,
    private val onNavigate: (BookshelfEvent) -> Unit,
    private val gridState: LazyGridState,
    private val controller: Mind,
    private val repository: CardSection,
    private val selectedId: MutableState<String>
) : (BookItem, String) -> Unit {
    override fun invoke(item: BookItem, cardId: String) {
        scope.launch {
            ScrollToTopAction(gridState)(this)
        }
        onNavigate(BookshelfEvent.map)
        // Runs on a new thread, so invoke returns without waiting for the result to open.
        Utils.runInNewThread {
            SearchResultOpener(controller, item, repository, cardId, selectedId)()
        }
    }
}
