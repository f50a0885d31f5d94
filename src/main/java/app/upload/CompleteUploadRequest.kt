/*
 * Serializable body carrying the PartInfo list; fname and mimeType decode to empty strings when
 * absent from input.
 */
package app.upload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 完成上传请求
 *
 */
@Serializable
data class CompleteUploadRequest(
  @SerialName("parts")
  val parts: List<PartInfo>,

  @SerialName("fname")
  val fname: String = "",

  @SerialName("mimeType")
  val mimeType: String = "",
) {
  companion object
}
