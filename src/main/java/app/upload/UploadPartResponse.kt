/*
 * A serializable part-upload reply in which both fields default to empty strings when they are
 * absent.
 */
package app.upload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("service.UploadPartResponse")
data class UploadPartResponse(
    val etag: String = "",
    val md5: String = ""
)
