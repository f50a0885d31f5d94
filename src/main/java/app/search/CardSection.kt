package app.search

import kotlinx.serialization.Serializable

/**
 * Search results grouped by book; stored as a map's search2.json with the map's usn it was
 * written for.
 */
@Serializable
class CardSection(
    val entries: MutableList<CardEntry> = mutableListOf()
) {
    /**
     * usn is stored with the entries. A stored file without it reads as 0.
     */
    var usn: Long = 0

    /** The entries, as the bookshelf search (SearchAction) reads them. */
    val items: MutableList<CardEntry> get() = entries
}
