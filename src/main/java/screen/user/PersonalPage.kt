/*
 * Lays out the signed-in user's page as one scrolling column, built from remembered states and the
 * small helpers at the end of the file. Each send or confirm button passes the states it needs to
 * a suspend lambda, which runs through Utils.runInRoutineSuspend. The email section and the
 * deletion each have their own code field, error text, shake controller and countdown. CountDown
 * ticks each countdown down to zero, and SendCodeButton sends nothing until it reaches zero. The
 * email section shows either the check of the old address or the field for a new one, depending on
 * authOK.
 */
package screen.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.retain.b_2
import androidx.compose.runtime.retain.e_2
import app.resources.Res
import app.resources.account
import app.resources.code_hint
import app.resources.email
import app.resources.get_code
import app.resources.mobile
import app.resources.modify_password
import app.resources.my_vip
import app.resources.reset_password_confirm
import app.resources.resendCodeText
import app.resources.user_return_icon
import app.titleIcon
import app.user.AccountManager
import com.dalneren.utils.Utils
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.view.BaseButton
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.ShakeController
import com.dalneren.utils.view.SimpleTextField
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.rememberShakeController
import com.dalneren.utils.view.shake
import common.TitleBarEnd
import common.TitleBarStart
import kotlinx.coroutines.delay
import unnamed.BookshelfEvent

/**
 * The signed-in user's page (BookshelfEvent.personInfo), composed of its sections: the account
 * (mobile, email, change password, VIP), the email section (a code to the address in use checks the
 * user, then a code goes to a new address not yet registered) and the account's deletion (a code to
 * the user's mobile or email address, then the user server removes the account and the bookshelf
 * shows).
 */
@Composable
fun PersonalPage(
    userManager: AccountManager,
    onScene: (BookshelfEvent) -> Unit,
) {
    // This is read again on every composition, so the two text lines below show the current
    // account. The remembered states below keep only their first values, because remember is given
    // no keys.
    val user = userManager.user

    // the email section: the address in use is checked first (authOK), then a new one gets a code
    val emailShake = rememberShakeController()
    // The email section is drawn only while this is true, and it starts false for an account with
    // no email address.
    val hasEmail = remember { mutableStateOf(user.email.isNotEmpty()) }
    val emailState = remember { mutableStateOf(user.email) }
    val emailInUse = remember { mutableStateOf(user.email) }
    val emailCode = remember { mutableStateOf("") }
    val emailError = remember { mutableStateOf("") }
    // The number of seconds before another email code can be sent; 0 means a code can be sent now.
    val emailCountdown = remember { mutableStateOf(0) }
    // True shows the code check of the address in use, and false shows the field for a new
    // address; since it starts true, the check comes first.
    val authOK = remember { mutableStateOf(true) }
    val newEmail = remember { mutableStateOf("") }
    // This is recomputed on each keystroke in the new-address field and passed to the send lambda
    // together with the address.
    val newEmailValid = remember { mutableStateOf(false) }
    val newEmailTaken = remember { mutableStateOf(false) }

    // the deletion: the user's address typed in, a code sent to it for an unregister
    val deleteShake = rememberShakeController()
    val deleteAddress = remember { mutableStateOf("") }
    val deleteCode = remember { mutableStateOf("") }
    val deleteError = remember { mutableStateOf("") }
    val deleteCountdown = remember { mutableStateOf(0) }
    val loginState = remember { mutableStateOf(false) }
    val unregState = remember { mutableStateOf(true) }

    // The two timers are separate, so waiting after an email code never blocks a deletion code,
    // and the other way round.
    CountDown(emailCountdown)
    CountDown(deleteCountdown)

    // Because padding comes before verticalScroll, the padding stays fixed around the scrolling
    // area instead of scrolling with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(defaultUITheme.baseBackgroundColor)
            .padding(defaultUITheme.padding)
            .verticalScroll(rememberScrollState())
            .testTag("personal_page"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TitleBarStart()
            PureIcon(
                painter = painter(Res.drawable.user_return_icon),
                onClick = { onScene(BookshelfEvent.back) },
                modifier = Modifier.titleIcon()
            )
            TitleText(text = string(Res.string.account), modifier = Modifier)
            TitleBarEnd()
        }
        // Caps the form's width at MAX_FORM_WIDTH so the fields do not stretch across a wide
        // window.
        Column(Modifier.widthIn(max = MAX_FORM_WIDTH)) {
            SecondaryText(string(Res.string.mobile) + ": " + user.mobile)
            // Shows the user object read above, not emailState, so this line follows the account
            // rather than the remembered copy.
            SecondaryText(string(Res.string.email) + ": " + user.email)
            // the password page returns here once the password is changed
            TextButton(onClick = { e_2(onScene, 1).invoke() }, modifier = Modifier.testTag("personal_modify_password")) {
                PrimaryText(string(Res.string.modify_password))
            }
            // the pay screen, with this page kept in the history for its back
            TextButton(onClick = { b_2(onScene, 1).invoke() }, modifier = Modifier.testTag("personal_vip")) {
                PrimaryText(string(Res.string.my_vip))
            }

            Spacer(Modifier.height(defaultUITheme.padding * 2))
            if (hasEmail.value) {
                PrimaryText(string(Res.string.email))
                // The error is shown above both branches, so a failed check of the old address and
                // a failed send to a new one share it.
                if (emailError.value.isNotEmpty()) SecondaryText(emailError.value, color = defaultUITheme.errorColor)
                if (authOK.value) {
                    // a code to the address in use, checked before a new address is taken
                    CodeRow(emailCode, emailShake, emailCountdown, "personal_email") {
                        // Receives hasEmail, emailState and emailInUse; emailInUse is also passed
                        // to the check below.
                        sendEmailCodeLambda(userManager, emailShake, hasEmail, emailState, emailInUse, emailError, emailCountdown)
                    }
                    BaseButton(
                        onClick = {
                            Utils.runInRoutineSuspend {
                                // Receives authOK, the only state that decides which branch of the
                                // section is shown, and the countdown that the new-address send
                                // also uses.
                                checkOldEmailLambda(userManager, emailShake, emailInUse, emailCode, emailError, authOK, emailCountdown)
                            }
                        },
                        modifier = Modifier.testTag("personal_email_check")
                    ) { PrimaryText(string(Res.string.reset_password_confirm)) }
                } else {
                    SimpleTextField(
                        value = newEmail.value,
                        onValueChange = {
                            newEmail.value = it
                            newEmailValid.value = isEmailAddress(it)
                        },
                        modifier = Modifier.testTag("personal_new_email").shake(emailShake).fillMaxWidth(),
                        label = { SecondaryText(string(Res.string.email)) },
                        singleLine = true,
                    )
                    // Uses the same countdown as the code row above, so a wait that was running
                    // before the switch carries over.
                    SendCodeButton(emailCountdown, "personal_new_email_send") {
                        resendCodeLambda(userManager, emailShake, newEmailValid, emailError, newEmail, newEmailTaken, emailCountdown)
                    }
                }
            }

            Spacer(Modifier.height(defaultUITheme.padding * 2))
            // A new ErrorRowContent is built and invoked on each composition, and it reads
            // deleteError, so a new message redraws the row.
            ErrorRowContent(deleteError)()
            // Takes the mobile number or the email address that the deletion code goes to.
            SimpleTextField(
                value = deleteAddress.value,
                onValueChange = { deleteAddress.value = it },
                modifier = Modifier.testTag("personal_delete_address").shake(deleteShake).fillMaxWidth(),
                label = { SecondaryText(string(Res.string.mobile) + " / " + string(Res.string.email)) },
                singleLine = true,
            )
            CodeRow(deleteCode, deleteShake, deleteCountdown, "personal_delete") {
                // Receives the account's email and mobile as read on this composition, along with
                // the typed address and the two deletion flags.
                sendCodeLambda(user.email, user.mobile, userManager, deleteShake, loginState, unregState, deleteError, deleteAddress, deleteCountdown)
            }
            BaseButton(
                onClick = {
                    Utils.runInRoutineSuspend {
                        // Of the page's lambdas, only this one receives onScene.
                        unregisterLambda(userManager, onScene, deleteShake, deleteAddress, loginState, unregState, deleteCode, deleteError)
                    }
                },
                modifier = Modifier.testTag("personal_delete_confirm")
            ) { PrimaryText(string(Res.string.reset_password_confirm)) }
        }
    }
}

/** Counts [countdown] down to 0, a step a second (the wait before a code is sent again). */
@Composable
private fun CountDown(countdown: MutableState<Int>) {
    // The effect is keyed on the value, so each decrement restarts it for the next second. Set to
    // 3, it ticks 3, 2, 1, 0 and then stops, because at 0 the effect does nothing. Setting a new
    // value in the middle of a second cancels the pending delay and starts the count again.
    LaunchedEffect(countdown.value) {
        if (countdown.value > 0) {
            delay(1000)
            countdown.value = countdown.value - 1
        }
    }
}

/** A code field and the button that sends the code ([send]); tags "<tag>_code" and "<tag>_send". */
@Composable
private fun CodeRow(
    code: MutableState<String>,
    shakeController: ShakeController,
    countdown: MutableState<Int>,
    tag: String,
    send: suspend () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the field whatever width the send button leaves.
        SimpleTextField(
            value = code.value,
            onValueChange = { code.value = it },
            modifier = Modifier.testTag(tag + "_code").shake(shakeController).weight(1f),
            label = { SecondaryText(string(Res.string.code_hint)) },
            singleLine = true,
        )
        SendCodeButton(countdown, tag + "_send", send)
    }
}

/** Sends a code ([send]); while the countdown runs it shows the seconds left and sends nothing. */
@Composable
private fun SendCodeButton(countdown: MutableState<Int>, tag: String, send: suspend () -> Unit) {
    TextButton(
        onClick = { if (countdown.value == 0) Utils.runInRoutineSuspend { send() } },
        modifier = Modifier.testTag(tag)
    ) {
        // With 42 seconds left, the label reads the resend text followed by "(42)".
        PrimaryText(
            if (countdown.value > 0) string(Res.string.resendCodeText) + "(" + countdown.value + ")"
            else string(Res.string.get_code)
        )
    }
}
