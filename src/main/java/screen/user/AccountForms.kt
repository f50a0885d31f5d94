package screen.user

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.net.json.ModifyPasswordResponse
import app.resources.Res
import app.resources.send_code_failed
import app.user.AccountManager
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.stringBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The register page's name for the login flow's pages. */
typealias ListItem = PageItem

/** The widest the WeChat page's column grows (the login form's width). */
val FieldWidth: Dp = formWidth

/** The widest the change-password form grows (the login form's width). */
val MAX_FORM_WIDTH: Dp = formWidth

/** The password rule "at least two kinds of character": digits, lower, upper, others. */
fun checkPasswordChars(password: String): Boolean = isPasswordContentValid(password)

/** The password rule "at least 8 characters". */
fun checkPasswordLength(password: String): Boolean = isPasswordLengthValid(password)

/** The password rule "not the account itself". */
fun checkPasswordWithAccount(password: String, account: String): Boolean =
    password.isNotEmpty() && Utils.isPasswordAccountValid(password, account)

fun isPasswordLengthValid(password: String): Boolean = Utils.isPasswordLengthValid(password)

/**
 * At least two of the four kinds: "abcd1234" has lower case and digits and passes; "abcdefgh" has
 * one kind and fails.
 */
fun isPasswordContentValid(password: String): Boolean =
    listOf(Utils.passwordHasNumber(password), Utils.passwordHasLower(password),
        Utils.passwordHasUpper(password), Utils.passwordHasSpecial(password)).count { it } >= 2

/** The new password is neither the user's email nor mobile. */
fun isPasswordUnlikeAccount(email: String, mobile: String, password: String): Boolean =
    password.isNotEmpty() && password != email && password != mobile

/** An 11-digit mobile number starting with 1. */
fun isMobileNumber(account: String): Boolean = Regex("^1\\d{10}$").matches(account)

fun isEmailAddress(account: String): Boolean = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(account)

/** Runs [block] on the main thread, logging what it throws instead of crashing the form. */
fun withTryMain(block: suspend CoroutineScope.() -> Unit) {
    // A fresh scope tied to no screen, so the block runs on after the form has gone. Only
    // Exception is caught and logged.
    CoroutineScope(Dispatchers.Main).launch {
        try {
            block()
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        }
    }
}

/**
 * Asks the user server for a code to [account]: null when it was sent, else the text to show.
 * Only a phone number or an email address gets one.
 */
fun sendVerificationCode(userManager: AccountManager, account: String, mobile: Boolean, email: Boolean): String? {
    // An account of neither kind gets the failure text without asking the server.
    if (!mobile && !email) return stringBlock(Res.string.send_code_failed)
    // Only the mobile flag reaches the server call, so an account marked as both goes as a phone
    // number.
    val result = userManager.sendCode(account, mobile)
    if (result.code == ModifyPasswordResponse.SUCCESS_CODE) return null
    // An empty server message falls back to the generic failure text.
    return result.msg.ifEmpty { stringBlock(Res.string.send_code_failed) }
}

/** The login flow's register page, for the signed-in-or-not user of the app. */
@Composable
fun signUpPage(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onPage: (PageItem) -> Unit
) {
    RegisterPage(AccountManager.instance, sharedTransitionScope, animatedVisibilityScope, true, onPage)
}

/**
 * The login flow's WeChat page. WeChat sign-in is the vendor's service, which this build has not:
 * the page's sign-in button does nothing, so [onLogin] is never called. Its back icon returns to
 * the login page.
 */
@Composable
fun wechatPage(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onPage: (PageItem) -> Unit,
    visible: Boolean,
    userManager: AccountManager,
    onLogin: (PageItem) -> Unit
) {
    // Only PageItem.Other is turned into the login page; every other page passes through.
    LoginWithWechatPage(userManager, sharedTransitionScope, animatedVisibilityScope, visible) { page ->
        onPage(if (page == PageItem.Other) PageItem.login else page)
    }
}
