/*
 * Serializable user account record; every field has a default, so keys missing from the input
 * decode to false, zero or empty.
 */
package app.net.json

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val login: Boolean = false,
    val accessToken: String = "",
    val email: String = "",
    val mobile: String = "",
    val userName: String = "",
    val avatar: String = "",
    val notePassword: String = "",
    val honorId: String = "",
    val wechatUnionId: String = "",
    val wechat: Boolean = false,
    val huawei: Boolean = false,
    val role: Int = 0,
    val expire: Int = 0,
    val id: Int = 0,
    val channel: String = "",
    val abilityRoom: Boolean = false
) {
    /**
     * Only mirrors login; having no backing field, it is left out of serialization.
     */
    val loggedIn: Boolean get() = login
}
