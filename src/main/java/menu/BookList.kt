package menu

import kotlinx.serialization.Serializable

/** The shelf index as stored on disk: every item, in shelf order. */
@Serializable
class BookList(val items: MutableList<BookItem> = mutableListOf()) {
    /**
     * Every item's id in shelf order, deleted and hidden items included.
     */
    val names: List<String> get() = items.map { it.id }
}
