/*
 * Sends a verification code to the value held in emailInUseState. It runs PasteOrVerifyAction
 * inside testVerbose beforehand. Success clears the error and starts a 60-step countdown. A
 * returned message becomes the error and shakes the view.
 */
package screen.user

import androidx.compose.runtime.MutableState
import app.screen.PasteOrVerifyAction
import app.user.AccountManager
import com.dalneren.utils.XLog
import com.dalneren.utils.testVerbose
import com.dalneren.utils.view.ShakeConfig
import com.dalneren.utils.view.ShakeController
import unnamed.LogFormat

suspend fun sendEmailCodeLambda(
    account: AccountManager,
    shakeController: ShakeController,
    sendCodeState: MutableState<Boolean>,
    emailState: MutableState<String>,
    emailInUseState: MutableState<String>,
    errorState: MutableState<String>,
    countdownState: MutableState<Int>
) {
    // PasteOrVerifyAction is given three of the states and the value 1, and its result is cast to
    // String inside the testVerbose block.
    testVerbose { PasteOrVerifyAction(sendCodeState, emailState, emailInUseState, 1)() as String }
    // The address comes from emailInUseState, not emailState.
    val res = BookshelfMenuClick.sendVerificationCode(
        account, emailInUseState.value, false, true)
    LogFormat.logResult("email sendVerificationCode result: ", res, XLog)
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
