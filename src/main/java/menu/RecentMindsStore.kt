package menu

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** The ids of the recently opened maps, newest first, kept in [filePath]. */
@Serializable
class RecentMindsStore(val recentIds: MutableList<String> = mutableListOf()) {
    @Transient
    var filePath: String = ""

    /**
     * Always 20. As a getter with no backing field, it is not written to recent.json.
     */
    val maxCount: Int get() = 20
}
