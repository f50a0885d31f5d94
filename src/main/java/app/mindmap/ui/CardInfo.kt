package app.mindmap.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The identity of one top-level card tree on a page (CardMap.info).
 */
@Serializable
@SerialName("com.dalneren.mind.core.CardInfo")
class CardInfo(
    var id: String = "",
    var name: String = "",
    var disabled: Boolean = false,
    /** Whether the tree is bound to (sits inside) another card, as a sticky card's cards do. */
    var bound: Boolean = false,
) {
    /** Fills the empty id and name from other. */
    fun merge(other: CardInfo) {
        // Only empty fields are filled, so an id or name that is already set is never overwritten
        // by other's.
        if (id.isEmpty()) id = other.id
        if (name.isEmpty()) name = other.name
    }

    companion object {
        fun create(): CardInfo = CardInfo(newId(), newName())

        /**
         * "M", then the current time in ms, then the first 8 characters of a random UUID; with a
         * 13-digit time that makes 22 characters.
         */
        fun newId(): String = "M" + System.currentTimeMillis() + java.util.UUID.randomUUID().toString().take(8)

        /**
         * Draws its own new id, so the name's suffix is not the id of the same CardInfo made by
         * create().
         */
        fun newName(): String = "map-" + newId()
    }

    // A card dragged off its tree gets a new map identity
    fun assignId(value: String) {
        id = value
    }

    /** New ids and names of card maps. */
    object IdGenerator {
        fun nextId(): String = newId()

        fun nextName(): String = newName()
    }
}
