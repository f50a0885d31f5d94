/*
 * Serializable key pair mapped to access_key and secret_key; both are nullable and have no
 * defaults.
 */
package app.upload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 七牛Key
 *
 */
@Serializable
data class QiniuKey(
  @SerialName("access_key")
  val access_key: String?,

  @SerialName("secret_key")
  val secret_key: String?,
) {
  companion object
}
