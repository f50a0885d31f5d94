/*
 * Models a file-operation JSON reply: error number, per-item info list, request id and task id.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode as zero or an empty list.
 */
@Serializable
@SerialName("com.dalneren.mind.telsalia.baidu.BaiduFileOperateResponse")
class BaiduFileOperateResponse(
    @SerialName("errno")
    var errno: Int = 0,
    @SerialName("info")
    var info: List<BaiduFileOperateInfoResponse> = listOf(),
    @SerialName("request_id")
    var requestId: Long = 0,
    @SerialName("taskid")
    var taskId: Long = 0
)
