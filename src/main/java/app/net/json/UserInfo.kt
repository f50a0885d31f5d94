/*
 * Serializable user profile record; every field has a default, so any absent key decodes to zero
 * or empty.
 */
package app.net.json

import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    val email: String = "",
    val headImgUrl: String = "",
    val id: Int = 0,
    val mobile: String = "",
    val nickname: String = "",
    val notePassword: String = "",
    val role: Int = 0,
    val sex: Int = 0,
    val username: String = "",
    val userCode: String = ""
)
