package app.mindmap.ui

import app.resources.Card
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog

/**
 * The info and card are held by reference and may be replaced or mutated in place, so copy() is
 * the way to get an independent instance.
 */
class CardMap(
    var info: CardInfo = CardInfo(),
    var card: Card = Card(),
) {
    val item: CardInfo get() = info

    /** Return a deep copy of itself. The info is copied by a JSON round trip; if decoding fails, a fresh CardInfo is used. */
    fun copy(): CardMap {
        val copy = CardMap()
        val fallback = CardInfo()
        val json = Utils.encodeJsonFormat.encodeToString(CardInfo.serializer(), info)
        val decoded = try {
            Utils.decodeJsonFormat.decodeFromString(CardInfo.serializer(), json)
        } catch (e: Exception) {
            XLog.error("$fallback, ${e.message}")
            null
        }
        copy.info = decoded ?: fallback
        // The depth argument bounds how far the card structure is copied.
        copy.card = Card.deepCopy(card, 3)
        return copy
    }

    companion object {
        /** Follow the first entry of `parents` as far as it goes; returns null if the card has none. */
        @JvmStatic
        fun firstLeaf(card: Card): Card? {
            // Returns the last card reached through first parents, or null when the starting card
            // has no parents; never returns the argument itself.
            var result = card.parents.firstOrNull()
            while (result != null) {
                // Stops on the card whose parents list is empty, keeping result non-null.
                result = result.parents.firstOrNull() ?: break
            }
            return result
        }
    }
}
