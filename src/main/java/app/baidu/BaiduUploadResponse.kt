/*
 * Serializable pair of md5 text and the JSON key request_id, read as requestId.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BaiduUploadResponse(var md5: String="", @SerialName("request_id") var requestId: Long=0) {
}
