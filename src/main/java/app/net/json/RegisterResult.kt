/*
 * Models a registration response for kotlinx.serialization: a numeric code and message wrap an
 * optional result, which holds access, firm and user details. Property names are used as the JSON
 * keys. Every property has a default, so a key missing from the payload leaves that default in
 * place.
 */
package app.net.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.uservervice.net.json.RegisterResult")
class RegisterResult {
    var code = 0
    var msg: String = ""
    /**
     * Stays null when the payload has no result object, so callers must check it before reading
     * the nested beans.
     */
    var result: ResultBean? = null

    @Serializable
    @SerialName("com.dalneren.uservervice.net.json.RegisterResult.ResultBean")
    class ResultBean {
        /**
         * Each of the three sections is nullable and defaults to null, so any one can be absent on
         * its own.
         */
        var accessInfo: AccessInfoBean? = null
        var firmInfo: FirmInfoBean? = null
        var userInfo: UserInfoBean? = null

        @Serializable
        @SerialName("com.dalneren.uservervice.net.json.RegisterResult.ResultBean.AccessInfoBean")
        class AccessInfoBean {
            var accessToken = ""
            var expire = 0
        }

        @Serializable
        @SerialName("com.dalneren.uservervice.net.json.RegisterResult.ResultBean.FirmInfoBean")
        class FirmInfoBean {
            var id = 0
            var name: String = ""
        }

        @Serializable
        @SerialName("com.dalneren.uservervice.net.json.RegisterResult.ResultBean.UserInfoBean")
        class UserInfoBean {
            var email: String = ""
            var headImgUrl: String = ""
            var id = 0
            var mobile: String = ""
            var nickname: String = ""
            var sex = 0
            var username: String = ""
            var notePassword: String = ""
            var role = 0
        }
    }
}
