package screen.user

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.focus.onFocusChanged

import com.dalneren.utils.XLog
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.stringBlock
import com.dalneren.utils.testVerbose
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.view.BaseButton
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.ShakeConfig
import com.dalneren.utils.view.SimpleTextField
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.getDefaultUITheme
import com.dalneren.utils.view.px2dp
import com.dalneren.utils.view.rememberShakeController
import com.dalneren.utils.view.shake
import com.dalneren.utils.view.textFiledColors

import common.Loading
import common.MaxContentWidth
import common.TitleBarEnd
import common.TitleBarStart
import common.iconSize

import app.user.AccountManager

import app.resources.Res
import app.resources.account_hint
import app.resources.code_hint
import app.resources.email_registered
import app.resources.get_code
import app.resources.ic_back
import app.resources.ic_eye_close
import app.resources.ic_eye_open
import app.resources.password2_hint
import app.resources.password_hint
import app.resources.password_rule_account
import app.resources.password_rule_chars
import app.resources.password_rule_length
import app.resources.phone_registered
import app.resources.register
import app.resources.register_success
import app.resources.send_code_failed
import kotlinx.coroutines.delay

/**
 * Registration screen for a phone number or email address. All form state lives in remember blocks
 * here, so it survives recomposition but is lost when RegisterPage leaves composition. The account
 * text decides which backend calls are used: when mobile is true the SMS functions are called, and
 * anything else falls through to the email ones. Navigation away happens only through onPage with
 * ListItem.login, either from the back icon or after a successful register call.
 */
@Composable
fun RegisterPage(
    userManager: AccountManager,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    showInnerPage:Boolean,
    onPage: (ListItem) -> Unit,
) {
    // shared by both password fields
    var passwordOpen by remember { mutableStateOf(false) }
    // Kept as a State object and read through .value inside the event lambdas below. Editing the
    // account field also clears accountError, so an "already registered" message disappears as
    // soon as the user changes the account.
    val account = remember { mutableStateOf("") }
    val verificationCode = remember { mutableStateOf("") }
    // Result of the last verification call. It colors the code label only when done is also true,
    // so the label stays neutral until at least one check has completed.
    var verificationPass by remember { mutableStateOf(false) }
    val done = remember { mutableStateOf(false) }
    var passWord by remember { mutableStateOf(value = "")}
    var passWord2 by remember { mutableStateOf(value = "")}
    // Each rule flag is a derivedStateOf over the password, so its check function reruns only when
    // passWord changes (or account, for the third rule). Readers recompose only when the Boolean
    // result flips.
    var allCharMatches = remember {
        derivedStateOf { checkPasswordChars(passWord) }
    }
    var minLengMatches = remember {
        derivedStateOf { checkPasswordLength(passWord) }
    }
    var charNumberMatches = remember {
        derivedStateOf { checkPasswordWithAccount(passWord, account.value) }
    }
    // True when both entries are equal, including when both are empty. For that reason the
    // register button also tests passWord2.isEmpty separately.
    var passwordFlag = remember { derivedStateOf { passWord == passWord2 } }
    // mobile is delegated to a plain Boolean, while email is kept as the State object and read as
    // email.value. Both are recomputed from account.value by isMobileNumber and isEmailAddress.
    val mobile by remember {derivedStateOf { isMobileNumber(account.value) }}
    var email = remember {derivedStateOf { isEmailAddress(account.value) }}
    // error shown in the account field's label
    val accountError = remember { mutableStateOf("") }
    // Receives userManager.lastError after a failed register call, and that text is then passed to
    // the toast.
    val errorMessage = remember { mutableStateOf("") }

    // There is one shake controller per target: the account field, the code field, each password
    // box and each of the three rule lines. The register button shakes only the first target whose
    // check fails.
    val verificationAnimate = rememberShakeController()
    val mobileAnimate = rememberShakeController()
    val passwordAnimate = rememberShakeController()
    val password2Animate = rememberShakeController()
    val allCharAnimate = rememberShakeController()
    val minLengAnimate = rememberShakeController()
    val charNumberAnimate = rememberShakeController()
    // Stays false until the user presses register with a mismatched or empty confirmation. Only
    // after that can the confirmation label turn to the success color when the two entries match.
    var password2Checked by remember { mutableStateOf(false) }
    // Set while the send-code request runs. It disables the get-code button, so a second tap
    // cannot start another request before the first one finishes.
    var sending by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Seconds left before another code may be requested, where 0 means no countdown. Setting it to
    // 60 after a send makes the button show 60, 59 and so on, and the button is re-enabled when it
    // reaches 0.
    var verificationText by remember { mutableIntStateOf(0) }
    // restarts on every change, so this counts down once per second
    LaunchedEffect(verificationText){
        // This guard stops the loop at 0, so no further delay is scheduled and the key stays at 0
        // until the next successful send.
        if (verificationText>0) {
            delay(1000)
            verificationText-=1
        }
    }
    // Fetched once per composition and reused by every text field, so all the fields share the
    // same colors.
    val fliedColors = textFiledColors()

    // Two Columns are stacked inside this Box. The first fills the screen and holds only the title
    // bar at the top; the second is width-limited and centered over it, and it holds the form.
    Box(
        modifier = Modifier
            .background(getDefaultUITheme().baseBackgroundColor)
            .padding(getDefaultUITheme().padding)
            .fillMaxSize(),contentAlignment = Alignment.Center){
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TitleBarStart()
                // The back icon returns to the login page without submitting anything.
                PureIcon(
                    painter = painter(Res.drawable.ic_back),
                    onClick = { onPage(ListItem.login) },
                    modifier = Modifier.iconSize()
                )
                TitleText(string(res = Res.string.register), Modifier)
                TitleBarEnd()
            }
        }

        // The equal-weight spacers above and below the fields split the leftover height evenly,
        // which centers the form vertically. widthIn caps the form at MaxContentWidth on wide
        // windows.
        Column (
            modifier = Modifier.widthIn(max = MaxContentWidth)
        ){
            Spacer(modifier = Modifier.weight(1f))
            with(sharedTransitionScope) {
                // The sharedElement key "user_account" must match the key used on the page this
                // screen transitions with. Otherwise the field animates as separate content
                // instead of morphing.
                SimpleTextField(
                    value = account.value,
                    onValueChange = {
                        account.value = it
                        accountError.value = ""
                    },
                    modifier = Modifier
                        .testTag("user_account")
                        .shake(mobileAnimate)
                        .sharedElement(
                            sharedContentState = rememberSharedContentState("user_account"),
                            animatedVisibilityScope = animatedVisibilityScope,
                        )
                        .fillMaxWidth(),
                    label = {
                        SecondaryText(
                            text = if (accountError.value.isEmpty()) string(res = Res.string.account_hint) else accountError.value
                        )
                    },
                    singleLine = true,
                    colors = fliedColors
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = getDefaultUITheme().padding)
            ) {
                // Measured height of the code field in pixels, which is 0 until the first layout
                // pass. The send button reads it so it can size itself to 0.9 of that height after
                // px2dp conversion.
                var heightDp by remember { mutableStateOf(0f) }
                SimpleTextField(
                    value = verificationCode.value,
                    onValueChange = {
                        verificationCode.value = it
                        withTryMain {
                            // This runs on every edit of the code field, not on submit. When the
                            // account is a phone number, each edit calls verifySmsCode; otherwise
                            // it calls checkEmail. done is set after that call, so the label color
                            // can reflect verificationPass.
                            if (mobile) {
                                verificationPass = userManager.verifySmsCode(mobile = account.value, code = verificationCode.value).result
                            } else {
                                verificationPass = userManager.checkEmail(phone = account.value, code = verificationCode.value).result
                            }
                            done.value = true
                        }
                    },
                    modifier = Modifier
                        .testTag("user_verification")
                        .shake(verificationAnimate)
                        .weight(5f)
                        .onSizeChanged { size ->
                            heightDp = size.height.toFloat()
                        },
                    label = {
                        SecondaryText(
                            text = string(res = Res.string.code_hint),
                            color = if (done.value && verificationPass) getDefaultUITheme().successColor else getDefaultUITheme().secondaryTextColor,
                        )
                    },
                    singleLine = true,
                    colors = fliedColors
                )
                var lastSendTime by remember { mutableStateOf(0L) }
                // The button is enabled only when the account is a phone or email, the countdown
                // is 0 and no send is running. A tap first checks whether the account is already
                // registered and requests a code only when it is not. accountValue is copied
                // beforehand, so both requests use the text as it was at the tap.
                BaseButton(
                    onClick = {
                        lastSendTime = System.currentTimeMillis()
                        sending = true
                        val accountValue = account.value
                        withTryMain {
                            try {
                                var registered = false
                                if (mobile) {
                                    registered = userManager.checkPhoneRegistered(accountValue).result
                                } else {
                                    registered = userManager.checkEmailRegistered(accountValue).result
                                }
                                testVerbose { "registered: $registered" }
                                // For example, if checkEmailRegistered reports an email as
                                // registered, no code is sent. The account label then shows the
                                // email_registered text until the user edits the account.
                                if (!registered) {
                                    val r = sendVerificationCode(userManager, accountValue, mobile, email.value)
                                    XLog.dbg("sendVerificationCode result: $r")
                                    // A null result from sendVerificationCode is taken as success
                                    // and starts the 60 second countdown. Any non-null result
                                    // shakes the account field and shows a send_code_failed toast,
                                    // without starting the countdown.
                                    if (r == null) {
                                        verificationText = 60
                                    } else {
                                        mobileAnimate.shake(ShakeConfig(iterations = 5, translateX = 5f))
                                        showToasthadIcon(stringBlock(Res.string.send_code_failed))
                                    }
                                } else {
                                    accountError.value = if (mobile) {
                                        stringBlock(Res.string.phone_registered)
                                    } else {
                                        stringBlock(Res.string.email_registered)
                                    }
                                }
                            } catch (e: Exception) {
                                // Exceptions from the registration checks or the send are only
                                // logged here; the user is shown no message for them.
                                XLog.errorCurrent(e)
                            } finally {
                                // The finally step runs whether the request succeeded, failed or
                                // threw. This means sending is always reset and the get-code
                                // button can be enabled again.
                                Loading.hide()
                                sending = false
                            }
                        }
                    },
                    enabled = (
                            (((mobile || email.value) && verificationText<=0)
                            )&& !sending),
                    modifier = Modifier
                        .testTag("user_get_verification")
                        .weight(3f)
                        .height(heightDp.px2dp * 0.9f)
                        .padding(start = getDefaultUITheme().padding),
                ) {
                    // During the countdown the button shows only the remaining seconds, for
                    // example "42", in place of the get_code label.
                    SecondaryText(
                        text = if (verificationText > 0) "$verificationText" else string(res = Res.string.get_code)
                    )
                }
            }

            // CenterEnd alignment draws the eye icon over the right end of the field. The shake
            // applies to the whole box, moving the field and the icon together.
            Box(
                modifier = Modifier
                    .shake(passwordAnimate)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                with(sharedTransitionScope) {
                    SimpleTextField(
                        value = passWord,
                        onValueChange = {passWord = it},
                        visualTransformation = if (passwordOpen) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = if (passwordOpen) KeyboardOptions.Default else KeyboardOptions(keyboardType = KeyboardType.Password),
                        modifier = Modifier
                            .testTag(tag = "user_password")
                            .padding(top = getDefaultUITheme().padding)
                            .sharedElement(
                                sharedContentState = rememberSharedContentState("user_password"),
                                animatedVisibilityScope = animatedVisibilityScope
                            )
                            .fillMaxWidth(),
                        label = {
                            SecondaryText(text = string(res = Res.string.password_hint))
                        },
                        singleLine = true,
                        colors = fliedColors
                    )
                }
                // Toggles passwordOpen, which both password fields read. One tap therefore reveals
                // or masks both entries and also switches their keyboard type away from Password.
                PureIcon(
                    painter = painter(if (passwordOpen) Res.drawable.ic_eye_open else Res.drawable.ic_eye_close),
                    modifier = Modifier
                        .padding(end = getDefaultUITheme().padding)
                        .onFocusChanged {
                            // Any change in this icon's focus state clears focus from the screen
                            // through the shared focusManager.
                            focusManager.clearFocus()
                        },
                    onClick = {
                        passwordOpen = !passwordOpen
                    }
                )
            }
            Box(
                modifier = Modifier
                    .shake(password2Animate)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Unlike the first password field, this one has no sharedElement, so it takes no
                // part in the shared transition.
                SimpleTextField(
                    value = passWord2,
                    onValueChange = {passWord2 = it},
                    visualTransformation = if (passwordOpen) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = if (passwordOpen) KeyboardOptions.Default else KeyboardOptions(keyboardType = KeyboardType.Password),
                    modifier = Modifier
                        .testTag(tag = "user_password2")
                        .padding(top = getDefaultUITheme().padding)
                        .fillMaxWidth(),
                    label = {
                        SecondaryText(
                            text = string(res = Res.string.password2_hint),
                            color = if (password2Checked && passwordFlag.value) getDefaultUITheme().successColor else getDefaultUITheme().secondaryTextColor,
                        )
                    },
                    singleLine = true,
                    colors = fliedColors
                )
                // This icon performs the same toggle as the one above; either icon flips the
                // shared passwordOpen flag.
                PureIcon(
                    painter = painter(if (passwordOpen) Res.drawable.ic_eye_open else Res.drawable.ic_eye_close),
                    modifier = Modifier
                        .padding(end = getDefaultUITheme().padding)
                        .onFocusChanged {
                            focusManager.clearFocus()
                        },
                    onClick = {
                        passwordOpen = !passwordOpen
                    }
                )
            }
            Spacer(modifier = Modifier.height(getDefaultUITheme().padding))
            // Each rule line turns to the success color once its derived check holds. It is also
            // the target that shakes when the register button finds that rule failing.
            SecondaryText(
                text = string(res = Res.string.password_rule_chars),
                modifier = Modifier.shake(allCharAnimate),
                color = if (allCharMatches.value) getDefaultUITheme().successColor else getDefaultUITheme().secondaryTextColor,
            )
            SecondaryText(
                text = string(res = Res.string.password_rule_length),
                modifier = Modifier.shake(minLengAnimate),
                color = if (minLengMatches.value) getDefaultUITheme().successColor else getDefaultUITheme().secondaryTextColor,
            )
            // This is the only rule check that also reads account.value, so editing the account
            // can change its color without the password being touched.
            SecondaryText(
                text = string(res = Res.string.password_rule_account),
                modifier = Modifier.shake(charNumberAnimate),
                color = if (charNumberMatches.value) getDefaultUITheme().successColor else getDefaultUITheme().secondaryTextColor,
            )
            Spacer(modifier = Modifier.height(getDefaultUITheme().padding))
            var lastRegisterTime by remember { mutableStateOf(0L) }
            // The button sits in sharedTransitionScope for its sharedBounds modifier keyed
            // "user_confirm". During the transition, that modifier scales the button's content to
            // the bounds of the matching element on the other page.
            with(sharedTransitionScope) {
                BaseButton(
                    onClick = {
                        lastRegisterTime = System.currentTimeMillis()
                        when {
                            // Validation is a single when, so the first failing condition shakes
                            // its target and ends the tap. For example, with an empty account and
                            // an empty code only the account field shakes; the code field shakes
                            // on a later tap once the account is filled.
                            account.value.isEmpty() -> mobileAnimate.shake(ShakeConfig(iterations = 5, translateX = 5f))
                            verificationCode.value.isEmpty() -> verificationAnimate.shake(ShakeConfig(iterations = 5, translateX = 5f))
                            passWord.isEmpty() -> passwordAnimate.shake(ShakeConfig(iterations = 5, translateX = 5f))
                            // The three rule checks come after the emptiness tests, so an empty
                            // password shakes the password box rather than any rule line.
                            !allCharMatches.value -> allCharAnimate.shake(ShakeConfig(iterations = 5, translateX = 5f))
                            !minLengMatches.value -> minLengAnimate.shake(ShakeConfig(iterations = 5, translateX = 5f))
                            !charNumberMatches.value -> charNumberAnimate.shake(ShakeConfig(iterations = 5, translateX = 5f))
                            // Reaching this branch marks the confirmation as checked. This lets
                            // its label turn green later, once both entries match.
                            !passwordFlag.value || passWord2.isEmpty() -> {
                                password2Checked = true
                                password2Animate.shake(ShakeConfig(iterations = 5, translateX = 5f))
                            }
                            else -> withTryMain {
                                XLog.dbg("register result: ${false}")
                                // The choice follows mobile alone: any account that is not a phone
                                // number goes to registerByEmail, because email.value is not
                                // tested here.
                                val ok = if (mobile) {
                                    userManager.register(
                                        account = account.value,
                                        password = passWord,
                                        code = verificationCode.value
                                    )
                                } else {
                                    userManager.registerByEmail(
                                        email = account.value,
                                        password = passWord,
                                        code = verificationCode.value
                                    )
                                }
                                // On success the page moves to login. On failure it stays and
                                // shows userManager.lastError as a toast, leaving all fields
                                // filled.
                                if (ok) {
                                    showToasthadIcon(stringBlock(Res.string.register_success))
                                    onPage(ListItem.login)
                                } else {
                                    errorMessage.value = userManager.lastError
                                    showToasthadIcon(errorMessage.value)
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .testTag("user_confirm")
                        .sharedBounds(
                            sharedContentState = rememberSharedContentState("user_confirm"),
                            animatedVisibilityScope = animatedVisibilityScope,
                            resizeMode = SharedTransitionScope.ResizeMode.scaleToBounds()
                        )
                        .fillMaxWidth()
                ) {
                    TitleText(string(res = Res.string.register))
                }
            }
            // This spacer matches the weighted spacer above the account field, keeping the form
            // vertically centered.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
