package screen.user

import androidx.compose.foundation.text.contextmenu.internal.l_2
import androidx.compose.runtime.MutableState
import app.zalbenix.ScopeRegistryA
import app.emailInUse
import app.missingEmail
import app.screen.DispatchLambda
import app.user.AccountManager
import com.dalneren.utils.XLog
import com.dalneren.utils.stringBlock
import com.dalneren.utils.testVerbose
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
    testVerbose(l_2(sendCodeState, 1))
    // Without sendCodeState the missing-email error is shown and nothing is sent.
    if (!sendCodeState.value) {
        errorState.value = stringBlock(ScopeRegistryA.missingEmail)
        return
    }
    // This is always true here because the false case returned above. emailInUseState takes the
    // valid flag from checkEmail.
    if (sendCodeState.value) {
        emailInUseState.value = account.checkEmail(inputState.value).valid
    }
    testVerbose(DispatchLambda(emailInUseState, inputState))
    // A true flag means the address is taken, so no code is sent.
    if (emailInUseState.value) {
        errorState.value = stringBlock(ScopeRegistryA.emailInUse)
        shakeController.shake(ShakeConfig(iterations = 5, translateX = 5f))
        return
    }
    // The code goes to the entered address with unregister false and login true. A null result
    // starts the 60-step countdown.
    val res = BookshelfMenuClick.sendVerificationCode(
        account, inputState.value, false, true)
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
