/*
 * Decodes a short operation reply carrying an error code and a path, each defaulting when absent.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.telsalia.baidu.BaiduFileOperateInfoResponse")
class BaiduFileOperateInfoResponse {
    @SerialName("errno")
    var errno: Int = 0

    @SerialName("path")
    var path: String = ""
}
