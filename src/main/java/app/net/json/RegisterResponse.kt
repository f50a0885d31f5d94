package app.net.json

import app.net.json.RegisterResult as LoginResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.uservervice.net.json.APLoginResult")
class RegisterResponse(
    var code: Int = 0,
    var msg: String = "",
    var result: LoginData? = null
) {

    /** Maps this response to a [LoginResult], using empty strings and zeros for absent values. */
    fun toDomain(): LoginResult {
        // Reading the mutable result once gives the null-safe chains below one stable value.
        val data = result
        return LoginResult().apply {
            // The qualified this is needed because, inside apply, code and msg resolve to the
            // LoginResult's own properties.
            code = this@RegisterResponse.code
            msg = this@RegisterResponse.msg
            // The nested beans are created even when result is null, so they exist for every
            // response.
            result = LoginResult.ResultBean().apply {
                accessInfo = LoginResult.ResultBean.AccessInfoBean().apply {
                    accessToken = data?.accessInfo?.accessToken ?: ""
                    expire = data?.accessInfo?.expire ?: 0
                }
                // Nothing is copied into firmInfo, so it keeps only the bean's own defaults.
                firmInfo = LoginResult.ResultBean.FirmInfoBean().apply { }
                userInfo = LoginResult.ResultBean.UserInfoBean().apply {
                    // If data or its userInfo is null, each field falls back: email becomes empty
                    // and id becomes 0.
                    email = data?.userInfo?.email ?: ""
                    headImgUrl = data?.userInfo?.headImgUrl ?: ""
                    id = data?.userInfo?.id ?: 0
                    mobile = data?.userInfo?.mobile ?: ""
                    nickname = data?.userInfo?.nickname ?: ""
                    notePassword = data?.userInfo?.notePassword ?: ""
                    role = data?.userInfo?.role ?: 0
                    sex = data?.userInfo?.sex ?: 0
                    username = data?.userInfo?.username ?: ""
                }
            }
        }
    }
}
