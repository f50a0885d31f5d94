/*
 * Holds a reply code, message and boolean result; the code defaults to
 * ModifyPasswordResponse.DEFAULT_CODE, so a missing code reads as -1.
 */
package app.net.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.uservervice.net.json.BooleanResult")
class ApiResult(
    var code: Int = ModifyPasswordResponse.DEFAULT_CODE,
    var msg: String = "",
    var result: Boolean = false
) {

    /**
     * Labels itself BooleanResult, the same name as its serial name.
     */
    override fun toString(): String {
        return "BooleanResult{code=$code, msg='$msg', result=$result}"
    }
}
