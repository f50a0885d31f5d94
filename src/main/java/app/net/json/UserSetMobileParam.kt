/*
 * Serializable pair of captcha and mobile strings, both defaulting to empty.
 */
package app.net.json

@kotlinx.serialization.Serializable
class UserSetMobileParam {
    var captcha: String = ""
    var mobile: String = ""
}
