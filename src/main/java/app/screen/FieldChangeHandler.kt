/*
 * Receives a changed field value and writes it into two shared states, chosen by the constructor's
 * kind, so a caller can pass one instance as a value-change callback.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils

class FieldChangeHandler(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val errorState: MutableState<Boolean?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // kind 0 handles a boolean toggle, any other kind an e-mail text input
        when (kind) {
            0 -> {
                // Kind 0 stores false in state on every call and copies the checked flag into
                // errorState; a non-Boolean value throws a ClassCastException.
                val checked = value as Boolean
                state.value = false
                errorState.value = checked
            }
            else -> {
                val text = value as String
                state.value = text
                // Reads the text back from state and stores the result of Utils.isEmailFormat in
                // errorState.
                errorState.value = Utils.isEmailFormat(state.value as String)
            }
        }
    }
}
