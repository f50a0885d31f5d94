/*
 * Serializable reply holding code, message and data; missing fields take the defaults.
 */
package app.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.userservice.net.HttpResponseBody")
class ApiResponse(
    var code: Int = 0,
    var msg: String = "",
    var data: String = ""
)
