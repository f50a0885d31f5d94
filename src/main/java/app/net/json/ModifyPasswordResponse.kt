/*
 * Holds a result code and a nullable message; message simply returns msg, and toString reports
 * isSuccess when code equals SUCCESS_CODE.
 */
package app.net.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.uservervice.net.json.BaseResult")
class ModifyPasswordResponse(
    var code: Int = 0,
    var msg: String? = null
) {

    /** The server's message, as the screens read it. */
    val message: String? get() = msg

    override fun toString(): String = "BaseResult(" +
        "isSuccess=${code == SUCCESS_CODE}" +
        ", code=${code}" +
        ", msg=${msg}" +
        ")"

    /**
     * SUCCESS is only an alias of SUCCESS_CODE (200), and DEFAULT_CODE (-1) is the starting code
     * that ApiResult uses.
     */
    companion object {
        const val SUCCESS_CODE = 200
        const val SUCCESS = SUCCESS_CODE
        const val DEFAULT_CODE = -1
        const val ERROR_CODE = 712
    }
}
