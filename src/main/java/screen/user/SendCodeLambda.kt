/*
 * Sends a verification code for login or unregister, but only after both input checks pass. At
 * least one of loginState or unregState must be true. The input must also be non-empty and match
 * field1 or field2. The outcome is handled the same way as in the other code lambdas: a null
 * result starts the countdown, and text is shown as the error with a shake.
 */
package screen.user

import androidx.compose.runtime.MutableState
import app.resources.Res
import app.resources.please_enter_right_mobile_number_or_email
import app.user.AccountManager
import com.dalneren.utils.XLog
import com.dalneren.utils.stringBlock
import com.dalneren.utils.view.ShakeConfig
import com.dalneren.utils.view.ShakeController
import unnamed.LogFormat

suspend fun sendCodeLambda(
    field1: String, field2: String,
    account: AccountManager,
    shakeController: ShakeController,
    loginState: MutableState<Boolean>,
    unregState: MutableState<Boolean>,
    errorState: MutableState<String>,
    inputState: MutableState<String>,
    countdownState: MutableState<Int>
) {
    // If neither mode flag is set, no code is sent.
    if (!(loginState.value || unregState.value)) {
        errorState.value = stringBlock(Res.string.please_enter_right_mobile_number_or_email)
        return
    }
    // && binds tighter than ||, so input is rejected when it is empty or matches neither field.
    // For example, with field1 "a" and field2 "b", input "b" passes and "c" fails.
    if (inputState.value.isEmpty() || inputState.value != field1 && inputState.value != field2) {
        errorState.value = stringBlock(Res.string.please_enter_right_mobile_number_or_email)
        return
    }
    // unregState is passed before loginState, the reverse of their order in the parameter list.
    val res = BookshelfMenuClick.sendVerificationCode(
        account, inputState.value, unregState.value, loginState.value)
    LogFormat.logResult("sendVerificationCode result: ", res, XLog)
    when (res) {

        null -> {
            errorState.value = ""
            countdownState.value = 60
        }
        else -> {
            errorState.value = res
            shakeController.shake(ShakeConfig(iterations = 5, translateX = 5f))
        }
    }
}
