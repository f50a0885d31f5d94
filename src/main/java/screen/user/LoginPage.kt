/*
 * Renders a login flow. UserLogin keeps the current PageItem in state and swaps pages inside one
 * SharedTransitionLayout and AnimatedContent. It hands each page a callback that writes the next
 * PageItem. LoginPage collects a username, a password and an agreement checkbox, checks them when
 * the confirm button is pressed, and calls the suspend login helper, which runs
 * AccountManager.login on the IO dispatcher. A non-null result shows a toast and moves to
 * PageItem.home, and UserLogin turns that page into onClose. The Escape key is handled by
 * UserLogin through KeyEventManager.
 */
package screen.user

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import com.dalneren.utils.system.key
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import app.ui.agreement.showPrivacyPolicy
import app.ui.agreement.showUserAgreement
import app.user.AccountManager
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.system.KeyEventManager
import com.dalneren.utils.view.BaseButton
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.SimpleTextField
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.rememberShakeController
import com.dalneren.utils.view.shake
import com.dalneren.utils.view.textFiledColors
import components.AppHorizontalSpacer
import modifier.clickEffect
import app.resources.Res
import app.resources.agreement_label
import app.resources.close
import app.resources.forgot_password
import app.resources.login_title
import app.resources.privacy_policy
import app.resources.register
import app.resources.user_agreement
import app.resources.visibility_password_hide
import app.resources.visibility_password_show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Upper bound on the form row's width. On wider screens the outer Box centers this row, and the
 * two weighted spacers inside it split any spare width around the form column.
 */
val formWidth = 300.dp

/**
 * Draws the login form and reports navigation only through onPage. All field, hint and visibility
 * values are remembered locally, so they reset whenever this page leaves composition, for example
 * when AnimatedContent switches to another PageItem. sharedTransitionScope and
 * animatedVisibilityScope must come from the enclosing SharedTransitionLayout and AnimatedContent,
 * because the sharedElement and sharedBounds modifiers below need both.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun LoginPage(
    userManager: AccountManager, sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    visible: Boolean, onPage: (page: PageItem) -> Unit
) {
    val agreementCheck = remember { mutableStateOf(false) }
    // Each shake controller is bound to one widget through the shake modifier and is fired from
    // the confirm button. This one wobbles the agreement checkbox while it is unchecked.
    val agreementShake = rememberShakeController()
    val focusState = remember { mutableStateOf(false) }
    val passwordFocusState = remember { mutableStateOf(false) }
    val passwordVisible = remember { mutableStateOf(false) }
    val usernameShakeController = rememberShakeController()
    val passwordShake = rememberShakeController()
    // usernameHint is drawn as the username field's placeholder. Both hints are also passed to
    // showToast when their field is empty on confirm.
    val usernameHint = remember { mutableStateOf("") }
    val passwordHint = remember { mutableStateOf("") }
    val usernameValue = remember { mutableStateOf("") }
    val passwordValue = remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
    }
    // The title column and the form row are both children of this Box. The form is therefore drawn
    // over the full-size title column and centered by contentAlignment.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = defaultUITheme.baseBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.padding(defaultUITheme.padding).fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppHorizontalSpacer()
                // Closing navigates to PageItem.home, which UserLogin treats as leaving the login
                // flow and answers with onClose.
                PureIcon(
                    painter = Res.drawable.close.painter(),
                    modifier = Modifier.logger_bounds(),
                    onClick = {
                        onPage(PageItem.home)
                    }
                )
                TitleText(
                    text = Res.string.login_title.string(),
                    modifier = Modifier
                )
                AppHorizontalSpacer()
            }
        }
        // sharedElement, sharedBounds and rememberSharedContentState are members of
        // SharedTransitionScope, so the form has to be built inside this receiver.
        with(sharedTransitionScope) {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .widthIn(max = formWidth),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.weight(1.0f))
                Column {
                    // The weights 1.0 here and 1.7 at the bottom split the column's spare height,
                    // which places the form above center. With 270 dp spare, 100 dp go above the
                    // form and 170 dp below.
                    Spacer(modifier = Modifier.weight(1.0f))
                    val colors = textFiledColors()
                    // The key "user_account" pairs this field with any element that uses the same
                    // key on another page of the AnimatedContent, so the field moves between pages
                    // instead of only scaling with them.
                    SimpleTextField(
                        value = usernameValue.value,
                        onValueChange = { usernameValue.value = it },
                        modifier = Modifier
                            .testTag("user_account")
                            .sharedElement(
                                rememberSharedContentState(key = "user_account"),
                                animatedVisibilityScope = animatedVisibilityScope
                            )
                            .shake(usernameShakeController)
                            .fillMaxWidth(),
                        hint = {
                            PrimaryText(usernameHint.value)
                        },
                        singleLine = true,
                        colors = colors
                    )
                    Spacer(modifier = Modifier.height(defaultUITheme.padding))
                    // CenterEnd stacks the visibility icon over the right end of the password
                    // field. The end padding keeps the icon inside the field's border.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        val password = passwordValue.value
                        // While the password is hidden, the keyboard is asked for the Password
                        // type. Once it is shown, the default keyboard options are used.
                        val keyboardOptions = if (passwordVisible.value) {
                            KeyboardOptions.Default
                        } else {
                            KeyboardOptions(
                                keyboardType = KeyboardType.Password
                            )
                        }
                        // PasswordVisualTransformation masks the characters only for display, so
                        // passwordValue still holds the raw text that is sent to login.
                        val visualTransformation = if (passwordVisible.value) {
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        }
                        SimpleTextField(
                            value = password,
                            onValueChange = { text ->
                                passwordValue.value = text
                            },
                            modifier = Modifier
                                .testTag("user_password")
                                .sharedElement(
                                    rememberSharedContentState(key = "user_password"),
                                    animatedVisibilityScope = animatedVisibilityScope
                                )
                                .shake(passwordShake)
                                .fillMaxWidth(),
                            hint = {
                            },
                            visualTransformation = visualTransformation,
                            keyboardOptions = keyboardOptions,
                            singleLine = true,
                            colors = colors
                        )
                        // The icon follows the current state: the "show" drawable while the
                        // password is visible, and the "hide" drawable otherwise.
                        val image = (if (passwordVisible.value)
                            Res.drawable.visibility_password_show
                        else
                            Res.drawable.visibility_password_hide).painter()
                        // Tapping the icon flips passwordVisible, which recomputes the keyboard
                        // options, the transformation and this icon on the next recomposition.
                        PureIcon(
                            painter = image,
                            modifier = Modifier.padding(end = defaultUITheme.padding),
                            onClick = {
                                passwordVisible.value = !passwordVisible.value
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(defaultUITheme.padding))

                    // The checks run in a fixed order (agreement, then username, then password)
                    // and only the first failing one gets feedback. For example, with the box
                    // checked, username "a" and an empty password, only the password field shakes
                    // and passwordHint is shown as a toast.
                    BaseButton(
                        onClick = {
                            if (!agreementCheck.value) {
                                agreementShake.shake()
                            } else {
                                val username = usernameValue.value
                                val password = passwordValue.value
                                if (username.isEmpty()) {
                                    usernameShakeController.shake()
                                    showToast(usernameHint.value)
                                } else if (password.isEmpty()) {
                                    passwordShake.shake()
                                    showToast(passwordHint.value)
                                } else {
                                    // The coroutine runs on Main so that the toast and onPage
                                    // happen on the UI thread after login returns. login switches
                                    // to Dispatchers.IO for the blocking call by itself.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        // A non-null result counts as success. A null result
                                        // shakes both fields and shows no message.
                                        if (login(userManager, username, password) != null) {
                                            showToast("登陆成功")
                                            onPage(PageItem.home)
                                        } else {
                                            usernameShakeController.shake()
                                            passwordShake.shake()
                                        }
                                    }
                                }
                            }
                        },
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
                    // These hold the last measured widths in pixels: lineWidth for the whole
                    // agreement row and screenWidth for the checkbox-and-label row. Starting at
                    // 2000 and 300 makes the first frame pick the side-by-side layout (2000 > 450)
                    // until onSizeChanged reports the real sizes.
                    val lineWidth = remember { mutableStateOf(2000) }
                    val screenWidth = remember { mutableStateOf(300) }
                    Row(
                        modifier = Modifier.fillMaxWidth().onSizeChanged {
                            lineWidth.value = it.width
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The local composables let both layout branches below reuse the same
                        // agreement and link content.
                        @Composable
                        fun UserAndPolicy() {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Each link opens its document through the agreement helpers, and
                                // the empty lambda is passed as their callback.
                                PrimaryText(
                                    Res.string.user_agreement.string(),
                                    modifier = Modifier.clickable {
                                        showUserAgreement {}
                                    },
                                    color = defaultUITheme.linkColor
                                )
                                PrimaryText(", ")
                                PrimaryText(
                                    Res.string.privacy_policy.string(),
                                    modifier = Modifier.clickable {
                                        showPrivacyPolicy {}
                                    },
                                    color = defaultUITheme.linkColor
                                )
                            }
                        }

                        @Composable
                        fun Agreement() {
                            // This Row writes its own width into screenWidth. It appears in both
                            // branches, so the measurement stays current whichever layout is
                            // chosen.
                            Row(
                                modifier = Modifier.onSizeChanged {
                                    screenWidth.value = it.width
                                },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Checkbox(
                                    checked = agreementCheck.value,
                                    onCheckedChange = {
                                        agreementCheck.value = it
                                    },
                                    modifier = Modifier
                                        .testTag("user_agreement")
                                        .shake(agreementShake)
                                        .padding(end = defaultUITheme.padding),
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = defaultUITheme.primaryColor
                                    )
                                )
                                PrimaryText(
                                    Res.string.agreement_label.string()
                                )
                            }
                        }

                        // side by side when the row is wide enough, stacked otherwise
                        if (lineWidth.value.toFloat() > screenWidth.value * 1.5f) {
                            // With lineWidth 600 and screenWidth 350 the test is 600 > 525, so the
                            // checkbox and the links share one line. At screenWidth 420 the test
                            // is 600 > 630, which is false, and the Column branch stacks them
                            // instead.
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Agreement()
                                UserAndPolicy()
                            }
                        } else {
                            Column {
                                Agreement()
                                // In the stacked layout the links are indented by scenePadding, so
                                // they sit under the agreement row rather than flush with the
                                // checkbox.
                                Row(
                                    modifier = Modifier
                                        .padding(start = defaultUITheme.scenePadding)
                                ) {
                                    UserAndPolicy()
                                }
                                // This extra bottom gap is added only in the stacked layout.
                                Spacer(modifier = Modifier.height(defaultUITheme.padding * 2))
                            }
                        }
                    }
                    // The weighted spacer pushes the "forgot password" and "register" links to the
                    // right edge of the form.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.weight(1f))
                        PrimaryText(
                            Res.string.forgot_password.string(),
                            modifier = Modifier
                                .testTag("user_forgot_password")
                                .clickable {
                                    onPage(PageItem.reset)
                                }
                                .clickEffect(),
                            color = defaultUITheme.primaryColor
                        )
                        // A 1 dp by 12 dp Spacer filled with lineColor acts as a vertical divider
                        // between the two links. The 2 dp top padding nudges it down to line up
                        // with the text.
                        Spacer(
                            modifier = Modifier
                                .padding(horizontal = defaultUITheme.padding)
                                .padding(top = 2.dp)
                                .height(12.dp).width(1.dp)
                                .background(color = defaultUITheme.lineColor)
                        )
                        PrimaryText(
                            Res.string.register.string(),
                            modifier = Modifier
                                .testTag("user_register")
                                .clickable {
                                    onPage(PageItem.register)
                                }
                                .clickEffect(),
                            color = defaultUITheme.primaryColor
                        )
                    }
                    Spacer(modifier = Modifier.height(defaultUITheme.edgePadding))
                    Spacer(modifier = Modifier.weight(1.7f))
                }
                Spacer(modifier = Modifier.weight(1.0f))
            }
        }
    }
}

/**
 * Hosts the login flow. pageNumber starts at PageItem.login, and every page callback writes the
 * next PageItem into it, which makes AnimatedContent animate to the new page. onClose is called
 * when Escape is pressed on the login page or when the state reaches PageItem.home.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun UserLogin(
    userManager: AccountManager,
    onClose: () -> Unit
) {
    val pageNumber = remember {
        mutableStateOf(PageItem.login)
    }
    val visible = remember { mutableStateOf(false) }
    // Returning true consumes the key event. Returning false leaves it for other handlers
    // registered with KeyEventManager.
    KeyEventManager.handleKeyInComposable { it ->
        when (it.key.key) {
            Key.Escape -> {
                if (pageNumber.value == PageItem.login) {
                    onClose()
                    return@handleKeyInComposable true
                } else if (pageNumber.value == PageItem.home) {
                    pageNumber.value = PageItem.login
                    return@handleKeyInComposable true
                } else {
                    return@handleKeyInComposable false
                }
            }
            else -> return@handleKeyInComposable false
        }
    }
    Box(
        modifier = Modifier.background(color = defaultUITheme.baseBackgroundColor)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        //增加动画
        val sharedTransitionTimeout =
            if (Utils.isIOS()) 0 else 350
        // On iOS the tween duration is 0, so pages switch with no visible scale animation.
        // Elsewhere each transition lasts 350 ms: the incoming page scales in while the outgoing
        // page scales up to twice its size.
        SharedTransitionLayout {
            AnimatedContent(pageNumber.value,
                transitionSpec = {
                    (scaleIn(animationSpec = tween(sharedTransitionTimeout)) togetherWith
                            scaleOut(animationSpec = tween(sharedTransitionTimeout), targetScale = 2f)).apply {
                        // When the target is home, the incoming content is drawn above the
                        // outgoing page. For every other target both pages stay at z-index 0.
                        targetContentZIndex = if (targetState == PageItem.home) 1f else 0f
                    }
                }
            ) {
                // Each page receives the shared transition and animated content scopes, together
                // with a callback that sets pageNumber. Any PageItem not listed here renders
                // nothing.
                when (it) {
                    /**
                     * 用户登陆界面
                     */
                    PageItem.login -> LoginPage(userManager = userManager, this@SharedTransitionLayout, this@AnimatedContent, visible.value) { page ->
                        pageNumber.value = page
                    }
                    /**
                     * 微信界面
                     */
                    PageItem.register -> signUpPage(this@SharedTransitionLayout, this@AnimatedContent) {
                        pageNumber.value = it
                    }
                    // wechatPage gets the page setter twice, once as onPage and once as the
                    // trailing lambda. Both write the chosen PageItem into pageNumber.
                    PageItem.wechat -> wechatPage(this@SharedTransitionLayout, this@AnimatedContent, onPage = {
                        pageNumber.value = it
                    }, visible.value, userManager) {
                        pageNumber.value = it
                    }
                    // Home leaves the login flow (its close icon, a login done)
                    PageItem.home -> LaunchedEffect(it) { onClose() }
                    PageItem.verify -> verifyPage(this@SharedTransitionLayout, this@AnimatedContent) {
                        pageNumber.value = it
                    }
                    PageItem.reset -> respritePage(this@SharedTransitionLayout, this@AnimatedContent) {
                        pageNumber.value = it
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * Runs AccountManager.login on the IO dispatcher and returns its result unchanged. The caller
 * treats null as a failed login and anything else as success. The empty trailing lambda is passed
 * to login as its callback.
 */
suspend fun login(
    userManager: AccountManager,
    userName: String,
    password: String,
): Any? {
    var userData: Any? = null
    withContext(Dispatchers.IO) {
        // The result is stored in a captured variable inside the withContext block and read after
        // withContext returns, so the caller's coroutine resumes only once login has finished.
        userData = userManager.login(account = userName, pwd = password) {}
    }
    return userData
}

/**
 * A thin wrapper so every toast on this screen goes through showToasthadIcon.
 */
fun showToast(message: String) {
    showToasthadIcon(message)
}
