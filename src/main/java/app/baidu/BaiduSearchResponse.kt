/*
 * Wraps a search reply: a list of BaiduSearchItem entries plus errno, errmsg and the has_more
 * value.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BaiduSearchResponse {
    var errno = 0
    var list = listOf<BaiduSearchItem>()
    @SerialName("request_id")
    var requestId = 0L
    @SerialName("contentlist")
    var contentList = listOf<String>()
    @SerialName("has_more")
    var hasMore = 0
    var errmsg = ""
}
