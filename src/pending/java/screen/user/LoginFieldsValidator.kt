/*
 * Validates the login form when invoked. Each empty text field and an unaccepted agreement shakes
 * its own control, and once a phone number is entered three further checkboxes are checked too.
 * All checks run before deciding, so every faulty field shakes at once instead of stopping at the
 * first. It sets both submitAttempted and validationFailed, which the form can read to start
 * showing errors. Only when nothing failed does it hand a PasswordChangeTask built from the
 * account manager, result callback, name and phone states to Utils.runInRoutineSuspend.
 */
package screen.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.user.AccountManager
import com.dalneren.utils.Utils
import com.dalneren.utils.testVerbose
import com.dalneren.utils.view.ShakeConfig
import com.dalneren.utils.view.ShakeController

/**
 * 登录表单验证器
 * 功能：校验用户信息输入（昵称、手机号、验证码及勾选项），全部通过后在协程中提交
 */
class LoginFieldsValidator(
    private val nameShakeController: ShakeController,
    private val phoneShakeController: ShakeController,
    private val codeShakeController: ShakeController,
    private val agreementShakeController: ShakeController,
    private val ruleShakeController: ShakeController,
    private val extraShakeController: ShakeController,
    private val submitAttempted: MutableState<Boolean>,  // 是否尝试过提交
    private val nameState: MutableState<String>,  // 昵称
    private val phoneState: MutableState<String>,  // 手机号
    private val codeState: MutableState<String>,  // 验证码
    private val agreedState: State<Boolean>,  // 是否同意用户协议
    private val ruleCheckedState: State<Boolean>,  // 勾选项1
    private val extraCheckedState: State<Boolean>, // 勾选项2
    private val otherCheckedState: State<Boolean>, // 勾选项3
    private val validationFailed: MutableState<Boolean>,  // 校验已执行标记
    private val userManager: AccountManager,  // 用户管理器
    private val onResult: (Any) -> Unit  // 成功回调
) : () -> Unit {
    /**
     * 执行验证逻辑
     * 检查字段是否为空，是则触发抖动；全部通过则提交
     */
    override fun  invoke() {
        // Set before any check runs, so even a fully valid submit leaves it true.
        submitAttempted.value = true  // 标记已尝试提交
        var isError = false
        testVerbose { "validate login fields" }

        // 校验昵称
        if (nameState.value.length == 0) {
            testVerbose { "name is empty" }
            nameShakeController.shake(ShakeConfig(iterations = 5, translateX = 5f))  // 触发抖动
            isError = true
        }

        // 校验手机号
        if (phoneState.value.length == 0) {
            testVerbose { "phone is empty" }
            phoneShakeController.shake(ShakeConfig(iterations = 5, translateX = 5f))
            isError = true
        }

        // 校验验证码
        if (codeState.value.length == 0) {
            testVerbose { "code is empty" }
            codeShakeController.shake(ShakeConfig(iterations = 5, translateX = 5f))
            isError = true
        }

        // 校验是否同意协议
        if (agreedState.value == false) {
            testVerbose { "agreement not accepted" }
            agreementShakeController.shake(ShakeConfig(iterations = 5, translateX = 5f))
            isError = true
        }

        // The three checkboxes count only once a phone number is present; with an empty phone they
        // are skipped, and the empty phone has already blocked submission. These shakes use the
        // ShakeConfig defaults rather than five iterations at translateX 5.
        if (phoneState.value.length > 0) {
            if (ruleCheckedState.value  == false) {
                agreementShakeController.shake()
                isError = true
            }

            if (extraCheckedState.value  == false) {
                ruleShakeController.shake()
                isError = true
            }
            if (otherCheckedState.value  == false) {
                extraShakeController.shake()
                isError = true
            }
        }

        // Set on every call, whether or not a check failed.
        validationFailed.value = true  // 标记已执行校验
        testVerbose { "validation error: $isError" }

        // For example, an empty name with the agreement unticked shakes two controls, leaves
        // isError true and returns here without submitting.
        if (isError)
            return

        // 在协程中提交
        Utils.runInRoutineSuspend(
            block = PasswordChangeTask(userManager, onResult, nameState, phoneState)
        )
    }
}
