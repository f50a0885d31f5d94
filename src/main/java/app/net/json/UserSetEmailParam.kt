/*
 * Serializable pair of captcha and email strings, both defaulting to empty.
 */
package app.net.json

import kotlinx.serialization.Serializable

@Serializable
class UserSetEmailParam {
    var captcha: String = ""
    var email: String = ""
}
