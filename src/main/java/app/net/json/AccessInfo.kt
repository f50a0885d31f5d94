/*
 * Holds an access token, its expire value and a ref code, defaulting to empty or zero.
 */
package app.net.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.uservervice.net.json.AccessInfo")
class AccessInfo(
    val accessToken: String = "",
    var expire: Int = 0,
    val refCode: String = ""
)
