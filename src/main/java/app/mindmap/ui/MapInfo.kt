package app.mindmap.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The header of one map, kept with its book and written at the top of mapInfo.json.
 */
@Serializable
@SerialName("com.dalneren.mind.core.MapInfo")
class MapInfo(
    var bookId: String = "",
    var title: String = "",
    var version: Long = 0L,
    var updateTime: Long = 0L,
    var deviceId: String = "",
    var usn: Long = 0L,
    var path: String = "",
) {
    /** The map's name, as the search and the shelf read it: its title. */
    var name: String
        get() = title
        set(value) {
            // name has no field of its own: writing it writes title, so the two cannot differ.
            title = value
        }

    /** The book's id, as the sync's items list (ItemsRepository) matches and fills it. */
    var id: String
        get() = bookId
        set(value) {
            // Likewise id writes bookId, so a book id filled in by the sync is the one saved.
            bookId = value
        }
}
