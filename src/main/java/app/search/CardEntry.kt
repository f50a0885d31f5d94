package app.search

import kotlinx.serialization.Serializable
import menu.BookItem

/**
 * The search results found in one book.
 */
@Serializable
class CardEntry(
    val book: BookItem,
    val results: MutableList<SearchCardResult> = mutableListOf()
) {
    /** The entry's place in the list of books the search shows. */
    @kotlinx.serialization.Transient
    var index: Int = 0

    /** The card of the entry's first result (app.screen.SearchResultOpener selects it). */
    val card: app.resources.Card? get() = results.firstOrNull()?.card
}
