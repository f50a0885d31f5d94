/*
 * Holds one file's metadata as decoded by kotlinx.serialization, each property bound by
 * @SerialName to its wire key. Every property has a default, so a key missing from the input
 * decodes to that default instead of failing.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.telsalia.baidu.BaiduFileMetaItem")
class BaiduFileMetaItem {
    @SerialName("category")
    var category: Int = 0

    @SerialName("date_taken")
    var dateTaken: Long = 0

    @SerialName("dlink")
    var dlink: String = ""

    @SerialName("filename")
    var filename: String = ""

    @SerialName("fs_id")
    var fsId: Long = 0

    @SerialName("height")
    var height: Int = 0

    @SerialName("isdir")
    var isdir: Int = 0

    @SerialName("md5")
    var md5: String = ""

    @SerialName("oper_id")
    var operId: Long = 0

    @SerialName("orientation")
    var orientation: String = ""

    @SerialName("path")
    var path: String = ""

    @SerialName("server_ctime")
    var serverCtime: Long = 0

    @SerialName("server_filename")
    var serverFilename: String = ""

    @SerialName("server_mtime")
    var serverMtime: Long = 0

    @SerialName("size")
    var size: Long = 0

    /**
     * Decoded by BaiduThumbs' own serializer, and a fresh BaiduThumbs instance is used when the
     * key is absent.
     */
    @SerialName("thumbs")
    var thumbs: BaiduThumbs = BaiduThumbs()

    @SerialName("width")
    var width: Int = 0
}
