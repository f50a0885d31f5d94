/*
 * Opens a book from a search hit, then reruns the search with the current keyword state. It
 * selects the first result card that belongs to this book and, for a non-empty keyword, focuses
 * the card matching it.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.search.CardSection
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import menu.BookItem

class SearchResultOpener(
    private val viewer: Mind,
    private val entry: BookItem,
    private val results: CardSection,
    private val keyword: String,
    private val keywordState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val mind = viewer
        val book =  entry
        BookCache.openBook(mind, book)
        // The search runs only after this 300 ms pause, which blocks the calling thread.
        Utils.sleep(300L)
        mind.searchFor(keywordState.value)
        // This is null when no result belongs to the opened book.
        mind.selectedCard = results.entries.firstOrNull { entry ->
            entry.book.id == book.id
        }?.card
        XLog.dbg("search open: ${mind.matches?.size}")
        if (keyword.length > 0) {
            val card = mind.findCard(keyword)
            if (card != null) {
                mind.focusCard(card)
            }
        } else Unit
    }
}
