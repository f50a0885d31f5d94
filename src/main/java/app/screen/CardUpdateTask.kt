package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.search.CardSection
import com.dalneren.utils.Utils
import menu.BookItem

/**
 * Opens a search result's card (CardClickHandler): its id becomes the picked one, the map opens in
 * the editor with the search's hits in it as the map's matches, and the card is selected and
 * brought into view.
 */
internal class CardUpdateTask(
    private val mind: Mind,
    private val book: BookItem,
    private val section: CardSection,
    private val cardId: String,
    private val selectedId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedId.value = cardId
        Utils.runInMainRoutine {
            mind.openBook(book)
            mind.updateSearchResult(section.entries.filter { it.book.id == book.id }.flatMap { it.results })
            mind.findCardById(cardId)?.let {
                mind.selectedCard = it
                mind.focusCard(it)
            }
        }
    }
}
