/*
 * Wraps a metadata reply from kotlinx.serialization, with an error code and message and the
 * decoded file items.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.telsalia.baidu.BaiduFileMetaResponse")
class BaiduFileMetaResponse {
    @SerialName("errmsg")
    var errmsg: String = ""

    @SerialName("errno")
    var errno: Int = 0

    /**
     * Each element goes through BaiduFileMetaItem's serializer, and the list stays empty when the
     * key is missing.
     */
    @SerialName("list")
    var list: List<BaiduFileMetaItem> = emptyList()

    @SerialName("names")
    var names: Map<String, String> = emptyMap()

    @SerialName("request_id")
    var requestId: String = ""
}
