/*
 * Pairs a partNumber with its etag; both lack defaults, so decoding fails if either is missing.
 */
package app.upload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 分片信息
 *
 */
@Serializable
data class PartInfo(
  @SerialName("partNumber")
  val partNumber: Int,

  @SerialName("etag")
  val etag: String,
) {
  companion object
}
