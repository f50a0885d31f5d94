/*
 * Serializable record of file metadata; the JSON keys fs_id and request_id are bound to the
 * camelCase properties fsId and requestId.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that omits a field still decodes to zero or an empty
 * string.
 */
@Serializable
class BaiduUpload2Response( var ctime: Int=0,
                            @SerialName("fs_id") var fsId: Long=0,
                            var md5: String="",
                            var mtime: Long=0,
                            var path: String="",
                            @SerialName("request_id") var requestId: Long=0,
                            var size: Int=0) {
}
