/*
 * Carries a decoded pre-upload reply; every field has a default, so absent JSON keys still yield
 * an object.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BaiduPreUploadResponse {
    var path = ""
    var uploadid = ""
    @SerialName("return_type")
    var returnType = 1
    @SerialName("block_list")
    var blockList = arrayListOf<Int>()
    var errno = 0
    @SerialName("request_id")
    var requestId = 0L
    fun getUploadId() = uploadid
}
