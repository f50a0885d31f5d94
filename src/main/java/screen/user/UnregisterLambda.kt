/*
 * Deletes the signed-in account in two steps. First it checks the entered code with verifyCode.
 * Only if that returns null does it post to /user/api/unregister. A 200 reply clears the local
 * user and saved credentials, shows a success toast and sends the bookshelf event. A code error is
 * shown with a shake, and any other reply shows a failure toast.
 */
package screen.user

import androidx.compose.runtime.MutableState
import app.resources.Res
import app.resources.delete_account_success
import app.resources.failedText
import app.user.AccountManager
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock
import com.dalneren.utils.view.ShakeConfig
import com.dalneren.utils.view.ShakeController
import unnamed.BookshelfEvent

suspend fun unregisterLambda(
    account: AccountManager,
    onEvent: (BookshelfEvent) -> Unit,
    shakeController: ShakeController,
    emailState: MutableState<String>,
    loginState: MutableState<Boolean>,
    unregState: MutableState<Boolean>,
    codeState: MutableState<String>,
    errorState: MutableState<String>
) {
    when (val res = BookshelfMenuClick.verifyCode(
        account = account,
        email = emailState.value,
        login = loginState.value,
        unregister = unregState.value,
        code = codeState.value
    )) {
        null -> {
            errorState.value = ""

            // now unregister
            val result = account.api?.post("/user/api/unregister")
            if (result?.status == 200) {
                // Local account data is cleared before logoutIfExpired runs and before navigating
                // to the bookshelf.
                account.setUser(null, "")
                account.clearSavedCredentials()
                showToasthadIcon(stringBlock(Res.string.delete_account_success))
                account.logoutIfExpired()
                onEvent(BookshelfEvent.bookshelf)
            } else {
                showToasthadIcon(stringBlock(Res.string.failedText))
            }
        }

        else -> {
            errorState.value = res
            shakeController.shake(ShakeConfig(iterations = 5, translateX = 5f))
        }
    }

}
