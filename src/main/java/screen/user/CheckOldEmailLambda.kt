/*
 * Checks the verification code typed for the old email address, sending it through
 * BookshelfMenuClick.verifyCode with login off and unregister on. A null result counts as success
 * and resets the screen's code, countdown, error and auth flags. Any other result is shown as the
 * error text and shakes the view.
 */
package screen.user

import androidx.compose.runtime.MutableState
import unnamed.ComposeNodeUpdater as HashCombiner
import app.user.AccountManager
import com.dalneren.utils.XLog
import com.dalneren.utils.view.ShakeConfig
import com.dalneren.utils.view.ShakeController

suspend fun checkOldEmailLambda(
    account: AccountManager,
    shakeController: ShakeController,
    oldEmailState: MutableState<String>,
    codeState: MutableState<String>,
    errorState: MutableState<String>,
    authOKState: MutableState<Boolean>,
    countdownState: MutableState<Int>
) {
    val res = BookshelfMenuClick.verifyCode(
        account = account,
        email = oldEmailState.value,
        login = false,
        unregister = true,
        code = codeState.value
    )
    // Logs the result next to the address, with the address wrapped in # marks so that stray
    // spaces show up.
    XLog.dbg(HashCombiner.concat("check old email: ", res, " #", oldEmailState.value, "#"))
    when (res) {
        // On success the entered code is cleared, and the countdown drops to 0 so a new code can
        // be requested at once.
        null -> {
            errorState.value = ""
            // authOKState is set to false even when verification succeeds.
            authOKState.value = false
            countdownState.value = 0
            codeState.value = ""
        }
        else -> {
            // Any non-null result is used as the message shown to the user.
            errorState.value = res
            shakeController.shake(ShakeConfig(iterations = 5, translateX = 5f))
        }
    }
}
