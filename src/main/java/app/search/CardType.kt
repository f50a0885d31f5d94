package app.search

import kotlinx.serialization.Serializable

/**
 * What a search result matched: the card's text, or the text recognized in the card's drawing.
 */
@Serializable
enum class CardType {
    /**
     * The lowercase names are the serialized values, so renaming an entry changes the stored data.
     */
    text,
    card
}
