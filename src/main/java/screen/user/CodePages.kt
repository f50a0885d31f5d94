/*
 * SMS login and password reset share one form that keeps its account, code, password, cooldown and
 * busy flags in remembered state. The form hands those states to routines that each return a
 * suspend block run later. Each routine sets the pending flag while it works and clears it in a
 * finally, and that flag disables the form's buttons. A code that is sent starts a 60-second
 * countdown, and the form's effects tick it down. A successful reset sets done, which sends the
 * user back to the login page.
 */
package screen.user

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.resources.Res
import app.resources.account_hint
import app.resources.accountErrorText
import app.resources.code_hint
import app.resources.forgot_password
import app.resources.get_code
import app.resources.ic_back
import app.resources.login_title
import app.resources.password_hint
import app.resources.send_code_failed
import app.user.AccountManager
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.stringBlock
import com.dalneren.utils.view.BaseButton
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.ShakeConfig
import com.dalneren.utils.view.ShakeController
import com.dalneren.utils.view.SimpleTextField
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.rememberShakeController
import com.dalneren.utils.view.shake
import common.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.StringResource

/** The login flow's SMS login: the code sent to a phone number signs it in. */
@Composable
fun verifyPage(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onPage: (PageItem) -> Unit
) {
    // With reset false, only a phone number makes the account valid, no password field is shown,
    // and confirm signs in with the code.
    CodeForm(AccountManager.instance, sharedTransitionScope, animatedVisibilityScope, Res.string.login_title, false, onPage)
}

/** The login flow's forgot password: the code sent to the account sets a new password. */
@Composable
fun respritePage(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onPage: (PageItem) -> Unit
) {
    // With reset true, an email address also makes the account valid, the password field appears,
    // and confirm sets the new password.
    CodeForm(AccountManager.instance, sharedTransitionScope, animatedVisibilityScope, Res.string.forgot_password, true, onPage)
}

/**
 * The account and its code (FormSubmitAction kind 0 asks for it), then the login (kind 1) or, with
 * [reset], a new password (AddUpCardTask). Both return to the login page from their back icon.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun CodeForm(
    userManager: AccountManager,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    title: StringResource,
    reset: Boolean,
    onPage: (PageItem) -> Unit
) {
    val account = remember { mutableStateOf("") }
    val isPhone = remember { mutableStateOf(false) }
    val isEmail = remember { mutableStateOf(false) }
    val code = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Seconds left before another code can be requested; 0 means the get-code button may be used
    // again.
    val cooldown = remember { mutableStateOf(0) }
    // Updated after each get-code click and passed to the request action with the other states.
    val lastClickTime = remember { mutableStateOf(0L) }
    // true while no code can go to the account: the SMS login takes a phone number, the reset also an email
    val badAccount = remember { mutableStateOf(true) }
    val accountError = remember { mutableStateOf("") }
    // True while a request runs. It disables both buttons, so a second tap cannot start a parallel
    // request.
    val pending = remember { mutableStateOf(false) }
    // Turns true only when the password reset succeeds; the effect below reacts to it.
    val done = remember { mutableStateOf(false) }
    val accountShake = rememberShakeController()
    val codeShake = rememberShakeController()
    val passwordShake = rememberShakeController()
    // Receives the account, isPhone and isEmail states and each edit of the account field; the
    // field's handler reads isPhone and isEmail right after calling it.
    val input = remember { AccountInputHandler(account, isPhone, isEmail) }
    // Keyed on the count itself, so each decrement restarts the effect: 60 becomes 59 after one
    // second, and so on, until 0, where the body does nothing and the countdown stops.
    LaunchedEffect(cooldown.value) {
        if (cooldown.value > 0) {
            delay(1000)
            cooldown.value -= 1
        }
    }
    // a new password set returns to the login
    LaunchedEffect(done.value) {
        // Runs on each change of done, but navigates only when it has turned true.
        if (done.value) onPage(PageItem.login)
    }
    Box(
        modifier = Modifier.fillMaxSize().background(color = defaultUITheme.baseBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.align(Alignment.TopStart).padding(defaultUITheme.padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back icon always leads to the login page, whichever mode the form is in.
            PureIcon(painter = Res.drawable.ic_back.painter(), onClick = { onPage(PageItem.login) })
            TitleText(text = title.string())
        }
        with(sharedTransitionScope) {
            Column(modifier = Modifier.widthIn(max = formWidth).padding(defaultUITheme.padding)) {
                SimpleTextField(
                    value = account.value,
                    onValueChange = {
                        input(it)
                        badAccount.value = !(isPhone.value || reset && isEmail.value)
                        accountError.value = ""
                    },
                    modifier = Modifier
                        .testTag("user_account")
                        .sharedElement(
                            rememberSharedContentState(key = "user_account"),
                            animatedVisibilityScope = animatedVisibilityScope
                        )
                        .shake(accountShake)
                        .fillMaxWidth(),
                    hint = { PrimaryText(accountError.value.ifEmpty { Res.string.account_hint.string() }) },
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(defaultUITheme.padding))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SimpleTextField(
                        value = code.value,
                        onValueChange = { code.value = it },
                        modifier = Modifier.testTag("user_verification").shake(codeShake).weight(1f),
                        hint = { PrimaryText(Res.string.code_hint.string()) },
                        singleLine = true
                    )
                    // Enabled only when the countdown is at 0 and nothing is pending. While
                    // counting, the label shows the seconds left instead of the get-code text.
                    BaseButton(
                        onClick = {
                            FormSubmitAction(cooldown, lastClickTime, userManager, accountShake, badAccount,
                                accountError, pending, account, isPhone)()
                            lastClickTime.value = Utils.currentTime()
                        },
                        enabled = cooldown.value <= 0 && !pending.value,
                        modifier = Modifier.testTag("user_get_verification").padding(start = defaultUITheme.padding)
                    ) {
                        SecondaryText(text = if (cooldown.value > 0) "${cooldown.value}" else Res.string.get_code.string())
                    }
                }
                Spacer(modifier = Modifier.height(defaultUITheme.padding))
                // The new-password field, masked, exists only in reset mode.
                if (reset) {
                    SimpleTextField(
                        value = password.value,
                        onValueChange = { password.value = it },
                        modifier = Modifier.testTag("user_password").shake(passwordShake).fillMaxWidth(),
                        hint = { PrimaryText(Res.string.password_hint.string()) },
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.height(defaultUITheme.padding))
                }
                // Confirm resets the password in reset mode and signs in with the code otherwise.
                // The sign-in callback casts its page argument back to PageItem.
                BaseButton(
                    onClick = {
                        if (reset) {
                            AddUpCardTask(account, code, password, done, pending, passwordShake, userManager)()
                        } else {
                            FormSubmitAction(codeShake, accountShake, code, account, badAccount, accountError,
                                userManager, { page: Any? -> onPage(page as PageItem) }, pending)()
                        }
                    },
                    enabled = !pending.value,
                    modifier = Modifier
                        .testTag("user_confirm")
                        .sharedBounds(
                            sharedContentState = rememberSharedContentState(key = "user_confirm"),
                            animatedVisibilityScope = animatedVisibilityScope,
                            resizeMode = SharedTransitionScope.ResizeMode.scaleToBounds()
                        )
                        .fillMaxWidth()
                ) {
                    PrimaryText("确  定")
                }
            }
        }
    }
}

/** The app's busy state: the loading indicator (common.Loading) shows it. */
object SharedState {
    /**
     * Setting busy only shows or hides the shared loading indicator through Loading.visible.
     */
    object busy {
        fun update(value: Boolean) {
            Loading.visible.value = value
        }
    }
}

/**
 * FormSubmitAction kind 0: a code to [account] (by SMS when [isPhone]) unless [badAccount]; sent,
 * the [cooldown] starts at 60 s; refused, the account shakes with the server's message.
 */
fun CodeRequestRoutine(
    routine: AccountManager,
    shaker: ShakeController,
    badAccount: MutableState<*>,
    accountError: MutableState<String>,
    pending: MutableState<*>,
    account: MutableState<*>,
    isPhone: MutableState<*>,
    cooldown: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val busy = pending as MutableState<Boolean>
    busy.value = true
    try {
        // A bad account never reaches the server: the field shows the account error text and
        // shakes five times.
        if (badAccount.value as Boolean) {
            accountError.value = stringBlock(Res.string.accountErrorText)
            shaker.shake(ShakeConfig(iterations = 5, translateX = 5f))
        } else {
            // The email flag is simply the opposite of the phone flag, so any account that passed
            // the badAccount check goes either by SMS or by email. The guard in
            // sendVerificationCode that rejects neither-flag accounts therefore never fires here.
            val r = sendVerificationCode(routine, account.value as String, isPhone.value as Boolean, !(isPhone.value as Boolean))
            XLog.dbg("sendVerificationCode result: $r")
            // A null result means the code was sent. Setting the count to 60 starts the form's
            // one-per-second countdown.
            if (r == null) {
                @Suppress("UNCHECKED_CAST")
                (cooldown as MutableState<Int>).value = 60
            } else {
                accountError.value = r
                shaker.shake(ShakeConfig(iterations = 5, translateX = 5f))
            }
        }
    } finally {
        // Runs even when the send throws: the loader hides and pending is cleared, so the buttons
        // are enabled again.
        Loading.hide()
        busy.value = false
    }
}

/** FormSubmitAction kind 1: the SMS login; signed in, [onPage] gets home (the flow closes), else the code shakes. */
fun VerifyRoutine(
    routine: AccountManager,
    onPage: Function1<Any?, Any?>,
    shaker: ShakeController,
    account: MutableState<String>,
    code: MutableState<String>,
    pending: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val busy = pending as MutableState<Boolean>
    busy.value = true
    try {
        // A null user means the login failed. The manager's lastError then holds the server's
        // reason, if it gave one.
        val user = routine.loginByCode(account.value, code.value)
        // Navigation, the shake and the toast run on the main dispatcher, whichever thread did the
        // login call.
        withContext(Dispatchers.Main) {
            if (user != null) {
                // Sending home closes the login flow.
                onPage(PageItem.home)
            } else {
                shaker.shake(ShakeConfig(iterations = 5, translateX = 5f))
                if (routine.lastError.isNotEmpty()) showToast(routine.lastError)
            }
        }
    } finally {
        // Cleared in finally, so a failed or thrown login still re-enables the confirm button.
        busy.value = false
    }
}

/**
 * AddUpCardTask: sets [password] (at least 8 characters of two kinds, as the register page asks)
 * for [account] with its [code]; set, [done] turns true; else the password shakes.
 */
fun RoutineOnResultLambda(
    routine: AccountManager,
    shaker: ShakeController,
    account: MutableState<*>,
    code: MutableState<*>,
    password: MutableState<*>,
    done: MutableState<*>,
    pending: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val busy = pending as MutableState<Boolean>
    val newPassword = password.value as String
    if ((account.value as String).isEmpty() || (code.value as String).isEmpty() ||
        !checkPasswordLength(newPassword) || !checkPasswordChars(newPassword)) {
        // Input is checked locally before busy is set, so a bad entry only shakes. For example,
        // "abcdefgh" has only lowercase letters and fails the two-kinds rule, while "abcdefg1" has
        // 8 characters of two kinds and passes on to the server.
        shaker.shake(ShakeConfig(iterations = 5, translateX = 5f))
    } else {
        busy.value = true
        try {
            // The reset call answers only true or false; any reason for a failure is read from
            // lastError afterwards.
            val ok = routine.resetPassword(account.value as String, newPassword, code.value as String)
            withContext(Dispatchers.Main) {
                if (ok) {
                    @Suppress("UNCHECKED_CAST")
                    (done as MutableState<Boolean>).value = true
                } else {
                    shaker.shake(ShakeConfig(iterations = 5, translateX = 5f))
                    // When the server gives no reason, the toast falls back to the send-code
                    // failure text.
                    showToast(routine.lastError.ifEmpty { stringBlock(Res.string.send_code_failed) })
                }
            }
        } finally {
            busy.value = false
        }
    }
}
