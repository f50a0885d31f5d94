/*
 * Mutable serializable metadata for one remote file or folder; every property has a default, so
 * JSON lacking a field falls back to that default.
 */
package app.mind.download

import com.dalneren.utils.Utils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Metadata of a file or folder on the sync remote.
 */
@Serializable
@SerialName("com.dalneren.mind.telsalia.NetItem")
class NetItem {
    var modified: Long = 0
    var name: String = ""
    @SerialName("displayname")
    var displayName: String? = "displayName"
    var creation: Long = 0
    var length: Long = 0
    var contentType: String = ""
    var path: String = ""
    var isDirectory: Boolean = false
    @SerialName("id")
    var fileId: String = ""
    @SerialName("lid")
    var localId: Long = 0
    var md5: String = ""
    var recycled: Boolean = false

    /**
     * Renders this item as JSON through the shared Utils format, using the serial key names.
     */
    override fun toString(): String =
        Utils.encodeJsonFormat.encodeToString(NetItem.serializer(), this)
}
