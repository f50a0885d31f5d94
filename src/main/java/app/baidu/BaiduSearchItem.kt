/*
 * Describes one search hit decoded from JSON, with snake_case keys mapped to camelCase properties
 * by SerialName.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BaiduSearchItem {
    @SerialName("fs_id")
    var fsId = 0L
    var path = ""
    @SerialName("server_filename")
    var serverFilename = ""
    var size = 0L
    @SerialName("server_mtime")
    var serverMtime = 0L
    @SerialName("server_ctime")
    var serverCtime = 0L
    @SerialName("local_mtime")
    var localMtime = 0L
    @SerialName("local_ctime")
    var localCtime = 0L
    /**
     * An Int flag, not a Boolean; zero when the key is absent.
     */
    @SerialName("isdir")
    var isDir = 0
    var category = 0
    var share = 0
    @SerialName("oper_id")
    var operId = 0L
    @SerialName("extent_tinyint1")
    var extentTinyint1 = 0
    var md5 = ""
    /**
     * Defaults to a new BaiduThumbs when the key is missing.
     */
    var thumbs = BaiduThumbs()
}
