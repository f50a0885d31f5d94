/*
 * Serializable result with key and hash strings, each decoding to an empty string when missing.
 */
package app.upload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 完成上传响应
 *
 */
@Serializable
data class CompleteUploadResponse(
  @SerialName("key")
  val key: String = "",

  @SerialName("hash")
  val hash: String = "",
) {
  companion object
}
