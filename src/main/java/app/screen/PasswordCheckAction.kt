/*
 * A no-argument callback whose result depends on mode: 0 calls BookCache.setVisible with false and
 * returns Unit, while any other mode returns the complexity check of the current password text.
 */
package app.screen

import androidx.compose.runtime.MutableState

import com.dalneren.utils.Utils

class PasswordCheckAction(
    val passwordState: MutableState<String>,
    val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (mode) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            BookCache.setVisible(passwordState as MutableState<Boolean?>, false)
            Unit
        }

        else -> Utils.isPasswordComplexValid(passwordState.value)
    }
}
