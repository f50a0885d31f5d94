/*
 * Carries an account, a password and a validation code as a serializable object; each field
 * defaults to an empty string.
 */
package app.net.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.uservervice.net.json.ResetPasswordParam")
class ResetPasswordParam {
    var account: String = ""
    var password: String = ""
    var validCode: String = ""

}
