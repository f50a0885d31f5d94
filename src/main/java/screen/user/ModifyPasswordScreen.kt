/*
 * Renders a change-password form with a title bar, fields for the current password, the new
 * password and its confirmation, three requirement hints and a confirm button, then submits the
 * change off the main thread. Each input lives in remembered snapshot state, and derived states
 * re-run the validators whenever the new or confirmation password changes, tinting each hint with
 * the success colour once its rule holds. Pressing confirm checks the rules in a fixed order and
 * shakes the first failing field and hint. When every rule passes, a busy flag is set and
 * modifyPasswordSuspendTask sends the old and new passwords through AccountManager. On success it
 * emits BookshelfEvent.personInfo; on failure it shows a toast.
 */
package screen.user

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import app.net.json.ModifyPasswordResponse
import app.titleIcon
import unnamed.BookshelfEvent
import app.screen.FocusHandler
import app.user.AccountManager
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.stringBlock
import com.dalneren.utils.view.BaseButton
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.SimpleTextField
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.rememberShakeController
import com.dalneren.utils.view.shake
import com.dalneren.utils.view.textFiledColors
import common.TitleBarEnd
import common.TitleBarStart
import app.resources.Res
import app.resources.account
import app.resources.modify_password
import app.resources.modify_password_failed
import app.resources.reset_password_confirm
import app.resources.reset_password_requirement_label_account
import app.resources.reset_password_requirement_label_password
import app.resources.reset_password_requirement_label_surePassword
import app.resources.user_close_password_icon
import app.resources.user_new_password
import app.resources.user_open_password_icon
import app.resources.user_password_surePassword
import app.resources.user_return_icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 修改密码页面
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ModifyPassword(
    userManager: AccountManager,
    sharedTransitionScope: SharedTransitionScope,// 共享元素转换作用域
    animatedVisibilityScope: AnimatedVisibilityScope,// 动画可见性作用域
    visible: Boolean,// 是否可见
    onScene: (BookshelfEvent) -> Unit
) {
    // 原密码输入框标签状态
    val originalPasswordState = remember { mutableStateOf("") }
    val newPasswordState = remember { mutableStateOf("") }
    // 原密码抖动容器
    val accountShakeController = rememberShakeController()
    // 密码抖动容器
    val passwordShakeController = rememberShakeController()
    // 确认密码抖动容器
    val modifyPasswordShakeController = rememberShakeController()

    // 输入框颜色
    val colors = textFiledColors()
    // 提交中状态
    val accountVisibility = remember { mutableStateOf(false) }
    // 原密码
    val accountName = remember { mutableStateOf("") }
    // 新密码
    val password = remember { mutableStateOf("") }
    // 确认密码
    val passwordState = remember { mutableStateOf("") }
    // 验证密码长度状态
    val lengthPasswordState = remember { derivedStateOf { isPasswordLengthValid(password.value) } }
    // 验证密码内容状态
    val passwordContentState = remember { derivedStateOf { isPasswordContentValid(password.value) } }
    // 手机号
    val mobile = userManager.user.mobile
    // 邮箱
    val email = userManager.user.email
    // 验证密码与账号状态
    val emailOkState = remember { derivedStateOf { isPasswordUnlikeAccount(email, mobile, password.value) } }
    // 验证两次密码一致状态
    val passwordOkState = remember { derivedStateOf { password.value == passwordState.value } }
    // 是否已尝试提交
    val passwordVisibilityState = remember { mutableStateOf(false) }

    // 密码长度提示抖动容器
    val originalPasswordShakeController = rememberShakeController()
    // 密码内容提示抖动容器
    val newPasswordShakeController = rememberShakeController()
    // 密码与账号提示抖动容器
    val surePasswordShakeController = rememberShakeController()
    // 密码显隐状态
    val ispOriginalPasswordVisibility = remember { mutableStateOf(false) }

    // Captured once per composition for the visibility toggles, which clear focus when they gain
    // it so that tapping the eye icon does not leave the icon holding focus.
    val focusManager = LocalFocusManager.current

    // The outer Box centres its children, so the title Column fills the whole area and sits at the
    // top, while the narrower form Column is centred horizontally on top of it.
    Box(
        modifier = Modifier
            .background(defaultUITheme.baseBackgroundColor)
            .padding(defaultUITheme.padding)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // 顶部区域
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title row holds the back icon, which emits BookshelfEvent.back to the caller,
            // and the screen title between the start and end title-bar pieces.
            Row(verticalAlignment = Alignment.CenterVertically) {
                TitleBarStart()
                // 返回按钮
                PureIcon(
                    painter = painter(Res.drawable.user_return_icon),
                    onClick = { onScene(BookshelfEvent.back) },
                    modifier = Modifier.titleIcon()
                )
                // 标题
                TitleText(
                    text = string(Res.string.modify_password),
                    modifier = Modifier
                )
                TitleBarEnd()
            }
        }

        // 中间内容区域
        Column(
            Modifier.widthIn(max = MAX_FORM_WIDTH),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This weighted spacer and the matching one after the button share the leftover height
            // equally, which keeps the form vertically centred within the column.
            Spacer(modifier = Modifier.weight(1f))
            // 原密码输入框
            SimpleTextField(
                value = accountName.value,
                onValueChange = { accountName.value = it },
                modifier = with(sharedTransitionScope) {
                    // The shake modifier comes before sharedElement, so accountShakeController
                    // moves this field when the current password is empty. The "user_account" key
                    // pairs the field with any element using the same key on the screen being
                    // navigated from or to, and the transition runs within
                    // animatedVisibilityScope.
                    Modifier
                        .testTag("original_password")
                        .shake(accountShakeController)
                        .sharedElement(
                            rememberSharedContentState(key = "user_account"),
                            animatedVisibilityScope = animatedVisibilityScope,
                        )
                }.fillMaxWidth(),
                label = {
                    FocusHandler(
                        isFocus = originalPasswordState.value.isNotEmpty(),
                        label = string(Res.string.account)
                    )
                },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                colors = colors,
            )
            // The shake is applied to the whole Box so the new-password field and its eye icon
            // move together. CenterEnd places the icon over the trailing edge of the field.
            Box(
                modifier = Modifier
                    .shake(passwordShakeController)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // 新密码输入框
                SimpleTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    modifier = with(sharedTransitionScope) {
                        // Padding is applied before sharedElement, so the top gap is part of the
                        // bounds that are matched under the "user_password" key during the
                        // transition.
                        Modifier
                            .testTag("user_password")
                            .padding(top = defaultUITheme.padding)
                            .sharedElement(
                                rememberSharedContentState(key = "user_password"),
                                animatedVisibilityScope = animatedVisibilityScope,
                            )
                    }.fillMaxWidth(),
                    label = {
                        SecondaryText(
                            text = string(Res.string.user_new_password),
                            modifier = Modifier
                        )
                    },
                    visualTransformation = if (ispOriginalPasswordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = if (isStateTrue(ispOriginalPasswordVisibility)) KeyboardOptions.Default else KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                    colors = colors,
                )
                // 密码显隐按钮
                PureIcon(
                    painter = painter(
                        if (ispOriginalPasswordVisibility.value) Res.drawable.user_close_password_icon
                        else Res.drawable.user_open_password_icon
                    ),
                    onClick = { ispOriginalPasswordVisibility.value = !ispOriginalPasswordVisibility.value },
                    modifier = Modifier
                        .padding(end = defaultUITheme.padding)
                        .onFocusChanged { focus ->
                            if (focus.isFocused) focusManager.clearFocus()
                        }
                )
            }
            // This wrapper gives the confirmation field and its icon one shake target, used only
            // when the two passwords differ. Unlike the fields above it, this field has no
            // shared-element key.
            Box(
                modifier = Modifier
                    .shake(modifyPasswordShakeController)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // 确认密码输入框
                SimpleTextField(
                    value = passwordState.value,
                    onValueChange = { passwordState.value = it },
                    modifier = Modifier
                        .testTag("user_password2")
                        .padding(top = defaultUITheme.padding)
                        .fillMaxWidth(),
                    label = {
                        FocusHandler(
                            isFocus = passwordVisibilityState.value && !passwordOkState.value,
                            label = string(Res.string.user_password_surePassword)
                        )
                    },
                    visualTransformation = if (ispOriginalPasswordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = if (ispOriginalPasswordVisibility.value) KeyboardOptions.Default else KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                    colors = colors,
                )
                // 控制密码框显示隐藏
                PureIcon(
                    painter = painter(
                        if (ispOriginalPasswordVisibility.value) Res.drawable.user_close_password_icon
                        else Res.drawable.user_open_password_icon
                    ),
                    onClick = { ispOriginalPasswordVisibility.value = !ispOriginalPasswordVisibility.value },
                    modifier = Modifier
                        .padding(end = defaultUITheme.padding)
                        .onFocusChanged { focus ->
                            if (focus.isFocused) focusManager.clearFocus()
                        }
                )
            }

            // A padding-sized gap separates the input fields from the requirement hints.
            Spacer(modifier = Modifier.height(defaultUITheme.padding))

            // The first hint turns to the success colour while isPasswordLengthValid accepts the
            // new password. Its own shake controller lets the submit handler point at this rule on
            // its own.
            SecondaryText(
                text = string(Res.string.reset_password_requirement_label_account),
                modifier = Modifier
                    .shake(originalPasswordShakeController),
                color = if (lengthPasswordState.value) defaultUITheme.successColor else defaultUITheme.secondaryTextColor,
            )

            // The second hint is tinted by isPasswordContentValid on the new password and is
            // shaken when that rule fails on submit.
            SecondaryText(
                text = string(Res.string.reset_password_requirement_label_password),
                modifier = Modifier
                    .shake(newPasswordShakeController),
                color = if (passwordContentState.value) defaultUITheme.successColor else defaultUITheme.secondaryTextColor,
            )

            // The third hint reflects isPasswordUnlikeAccount, which compares the new password
            // with the user's email and mobile. Those two values are the ones captured when the
            // derived state was first remembered; only password.value is read as state.
            SecondaryText(
                text = string(Res.string.reset_password_requirement_label_surePassword),
                modifier = Modifier.shake(surePasswordShakeController),
                color = if (emailOkState.value) defaultUITheme.successColor else defaultUITheme.secondaryTextColor,
            )

            // A padding-sized gap separates the hints from the confirm button.
            Spacer(modifier = Modifier.height(defaultUITheme.padding))

            // 确认按钮
            BaseButton(
                onClick = {
                    passwordVisibilityState.value = true
                    when {
                        // 原密码为空
                        accountName.value.isEmpty() -> accountShakeController.shake()
                        // 密码长度不合规
                        !lengthPasswordState.value -> {
                            // The length rule is checked before the content and account rules, so
                            // only one hint shakes per press even when several rules fail. For
                            // example, a password that is too short and also matches the email
                            // shakes only the length hint.
                            passwordShakeController.shake()
                            originalPasswordShakeController.shake()
                        }
                        // 密码内容不合规
                        !passwordContentState.value -> {
                            // This branch is reached only once the length rule passes. It shakes
                            // the new-password row together with the content hint.
                            passwordShakeController.shake()
                            newPasswordShakeController.shake()
                        }
                        // 密码与账号相关
                        !emailOkState.value -> {
                            // This branch is reached only after the length and content rules pass.
                            // It shakes the new-password row and the hint about resembling the
                            // account.
                            passwordShakeController.shake()
                            surePasswordShakeController.shake()
                        }
                        // 密码与确认密码不一致
                        !passwordOkState.value -> modifyPasswordShakeController.shake()
                        // 一切都合规，进行修改提交
                        !accountVisibility.value -> {
                            // The busy flag is raised before launching, so a second press while
                            // the request is in flight matches no branch of the when and does
                            // nothing.
                            accountVisibility.value = true
                            // The coroutine runs on Dispatchers.IO in a scope of its own, separate
                            // from the composition, so the request does not block the UI thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                modifyPasswordSuspendTask(
                                    userManager = userManager,
                                    onScene = onScene,
                                    originalPasswordState = accountName,
                                    newPasswordState = password,
                                )
                                // The flag is lowered only after the task returns, which
                                // re-enables submission for a later press, for example after a
                                // failure toast.
                                accountVisibility.value = false
                            }
                        }
                    }
                },
                modifier = with(sharedTransitionScope) {
                    // Uses sharedBounds with scaleToBounds under the "user_confirm" key, so during
                    // the transition the button's content is scaled to fit the animating bounds
                    // rather than relaid out at each size.
                    Modifier
                        .testTag("user_confirm")
                        .sharedBounds(
                            rememberSharedContentState("user_confirm"),
                            animatedVisibilityScope = animatedVisibilityScope,
                            resizeMode = SharedTransitionScope.ResizeMode.scaleToBounds(),
                        )
                }.fillMaxWidth()
            ) {
                // The button face shows the confirm string. The click handler above always marks
                // the form as submitted first, which lets the confirmation label react to a
                // password mismatch from then on.
                TitleText(
                    text = string(Res.string.reset_password_confirm),
                    modifier = Modifier
                )
            }
            // 占位
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * 验证是否为真
 */
fun isStateTrue(
    state: MutableState<Boolean>,
): Boolean = state.value

/**
 * 密码修改协程任务
 */
private suspend fun modifyPasswordSuspendTask(
    userManager: AccountManager,
    onScene: (BookshelfEvent) -> Unit,
    originalPasswordState: MutableState<String>,
    newPasswordState: MutableState<String>,
) {
    // Both passwords are read from their states at the moment the task runs, not when the button
    // was pressed.
    userManager.run {
        // The result's code and message drive the two branches below.
        val result = modifyPassword(
            oldPwd = originalPasswordState.value,
            newPwd = newPasswordState.value
        )
        // Logs only whether the code equals SUCCESS, so neither password is written to the log.
        XLog.dbg("modify password result=${result.code == ModifyPasswordResponse.SUCCESS}")
        // Only an exact match with ModifyPasswordResponse.SUCCESS counts as success. Any other
        // code, including an unexpected one, takes the failure branch.
        if (result.code == ModifyPasswordResponse.SUCCESS) {
            // 密码修改成功
            onScene(BookshelfEvent.personInfo)
        } else {
            // The failure branch logs the server message, which may be null and then prints as
            // "null".
            XLog.error("modify password failed: ${result.message}")
            // Shows the server message in an icon toast, falling back to the
            // modify_password_failed resource text when the message is null.
            showToasthadIcon(result.message ?: stringBlock(Res.string.modify_password_failed))
        }
    }
}
