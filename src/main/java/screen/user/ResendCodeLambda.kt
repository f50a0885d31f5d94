/*
 * Resends a verification code to the address in inputState. It stops first if sendCodeState is
 * false, then asks the account server whether the address is already registered and refuses
 * registered addresses. Only after both checks does it call sendVerificationCode. On success it
 * starts a 60-step countdown; on failure it shows the returned message and shakes the view.
 */
package screen.user

import androidx.compose.runtime.MutableState
import app.resources.Res
import app.resources.email_registered
import app.resources.please_enter_right_mobile_number_or_email
import app.user.AccountManager
import com.dalneren.utils.XLog
import com.dalneren.utils.stringBlock
import com.dalneren.utils.view.ShakeConfig
import com.dalneren.utils.view.ShakeController
import unnamed.LogFormat

suspend fun resendCodeLambda(
    account: AccountManager,
    shakeController: ShakeController,
    sendCodeState: MutableState<Boolean>,
    errorState: MutableState<String>,
    inputState: MutableState<String>,
    emailInUseState: MutableState<Boolean>,
    countdownState: MutableState<Int>
) {
    // A false sendCodeState sets the error and returns before any network call.
    if (!sendCodeState.value) {
        errorState.value = stringBlock(Res.string.please_enter_right_mobile_number_or_email)
        return
    }
    // This is always true here because the false case returned above. emailInUseState takes
    // whether the user server has the address registered.
    if (sendCodeState.value) {
        emailInUseState.value = account.checkEmailRegistered(inputState.value).result
    }
    // Because of the refresh above, this flag always reflects the latest server answer, not an
    // older value.
    if (emailInUseState.value) {
        errorState.value = stringBlock(Res.string.email_registered)
        shakeController.shake(ShakeConfig(iterations = 5, translateX = 5f))
        return
    }
    // The last two arguments are always false and true here, while SendCodeLambda passes them from
    // its state.
    val res = BookshelfMenuClick.sendVerificationCode(
        account, inputState.value, false, true)
    LogFormat.logResult("sendVerificationCode result: ", res, XLog)
    when (res) {

        null -> {
            errorState.value = ""
            // Setting 60 starts the resend countdown; the other screens reset it to 0 on success.
            countdownState.value = 60
        }
        else -> {
            errorState.value = res
            shakeController.shake(ShakeConfig(iterations = 5, translateX = 5f))
        }
    }
}
