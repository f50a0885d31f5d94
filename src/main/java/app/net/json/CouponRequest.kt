/*
 * Wraps a single code string, which is empty when not supplied.
 */
package app.net.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.uservervice.net.json.CouponParam")
class CouponRequest(
    var code: String = ""
)
