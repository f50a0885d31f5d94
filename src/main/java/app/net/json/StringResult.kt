/*
 * Serializable reply holding a code, a message and a string result; any absent key decodes to its
 * default.
 */
package app.net.json

import kotlinx.serialization.Serializable

@Serializable
data class StringResult(
    val code: Int = 0,
    val msg: String = "",
    val result :String = ""
) {
    override fun toString(): String {
        return "StringResult{code=$code, msg='$msg', result='$result'}"
    }
}
