/*
 * Wraps a CardMap's info and card in a serializable pair. fromMap gives an empty id or name a new
 * value on the map's own CardInfo before wrapping, so the source CardMap is changed as well as
 * copied.
 */
package app.mindmap.ui

import app.resources.Card
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.core.CardMapData")
data class CardMapData(val info: CardInfo, val card: Card) {
    val item: CardInfo get() = info

    companion object {
        fun from(map: CardMap): CardMapData = fromMap(map)

        /** Return a CardMapData instance from a CardMap, ensuring that CardInfo is set up.  */
        @JvmStatic
        fun fromMap(map: CardMap): CardMapData {
            // Only empty values are replaced; an existing id or name is kept.
            if (map.info.id.isEmpty()) {
                map.info.id = CardInfo.newId()
            }
            if (map.info.name.isEmpty()) {
                map.info.name = CardInfo.newName()
            }
            return CardMapData(map.info, map.card)
        }
    }
}
