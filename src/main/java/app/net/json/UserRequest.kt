/*
 * Serializable holder for five string fields, each defaulting to an empty string.
 */
package app.net.json

import kotlinx.serialization.Serializable

@Serializable
class UserRequest {
    var account: String = ""
    var app: String = ""
    var password: String = ""
    var terminal: String = ""
    var messageCode: String = ""
}
