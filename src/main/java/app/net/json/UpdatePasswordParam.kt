package app.net.json

import kotlinx.serialization.Serializable

// 修改密码参数
@Serializable
data class UpdatePasswordParam(
    val oldPassword: String = "",
    val password: String = "",
    val surePassword: String = ""
)
