package app.net.json

import kotlinx.serialization.Serializable

/** Body of the password login request. */
@Serializable
class PcWxLoginParam(
    val userName: String = "",
    val password: String = ""
)
