package app.net.json

import kotlinx.serialization.Serializable

/** The result of a password login: the session's access info and the user's profile. */
@Serializable
class LoginData(
    var accessInfo: AccessInfo? = null,
    var userInfo: UserInfo? = null
)
