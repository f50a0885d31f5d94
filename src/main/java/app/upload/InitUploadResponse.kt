/*
 * Serializable response with an uploadId and expireAt; missing fields decode to an empty string
 * and 0L.
 */
package app.upload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 上传任务初始化响应
 *
 */
@Serializable
data class InitUploadResponse(
  @SerialName("uploadId")
  val uploadId: String = "",

  @SerialName("expireAt")
  val expireAt: Long = 0L,
) {
  companion object
}
