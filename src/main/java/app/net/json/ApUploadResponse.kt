/*
 * Carries a reply's numeric code and message, which default to zero and empty.
 */
package app.net.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.uservervice.net.json.APUResponseBody")
class ApUploadResponse(
    var code: Int = 0,
    var msg: String = "",
)
