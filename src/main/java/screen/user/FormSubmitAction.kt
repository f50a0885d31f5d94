/*
 * A submit handler for two forms, with the kind set by whichever public constructor is used. Kind
 * 0 requests a code. It ignores the tap while the cooldown is positive or within 500 ms of the
 * stored click time, and otherwise raises the shared busy state and launches a CodeRequestRoutine.
 * Kind 1 checks the verification and account inputs and shakes the matching field for each
 * failure. It launches a VerifyRoutine only when all checks pass. The loosely typed fields change
 * meaning per kind.
 */
package screen.user

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.stringBlock
import com.dalneren.utils.testVerbose
import com.dalneren.utils.view.ShakeConfig
import com.dalneren.utils.view.ShakeController
import app.resources.Res.string as ResStrings
import app.resources.accountErrorText
import app.user.AccountManager
import unnamed.LogFormat

/**
 * first and second hold two MutableStates for kind 0, and a ShakeController plus a one-argument
 * function for kind 1.
 */
class FormSubmitAction private constructor(
    val kind: Int,
    val shaker: ShakeController,
    val cooldown: MutableState<*>,
    val lastClickTime: MutableState<*>,
    val isChecked: MutableState<*>,
    val accountError: MutableState<String>,
    val routine: AccountManager,
    val pending: MutableState<*>,
    val first: Any,
    val second: Any,
) : () -> Any? {
    constructor(
        cooldown: MutableState<*>,
        lastClickTime: MutableState<*>,
        routine: AccountManager,
        shaker: ShakeController,
        isChecked: MutableState<*>,
        accountError: MutableState<String>,
        pending: MutableState<*>,
        first: MutableState<*>,
        second: MutableState<*>
    ) : this(
        0,
        shaker,
        cooldown,
        lastClickTime,
        isChecked,
        accountError,
        routine,
        pending,
        first,
        second
    )

    /**
     * For kind 1, cooldown carries the verification text and lastClickTime the account text, as
     * the branch below casts them.
     */
    constructor(
        shaker: ShakeController,
        first: ShakeController,
        cooldown: MutableState<*>,
        lastClickTime: MutableState<*>,
        isChecked: MutableState<*>,
        accountError: MutableState<String>,
        routine: AccountManager,
        second: Function1<*, *>,
        pending: MutableState<*>
    ) : this(
        1,
        shaker,
        cooldown,
        lastClickTime,
        isChecked,
        accountError,
        routine,
        pending,
        first,
        second
    )

    override fun invoke(): Any? {
        when (kind) {
        0 -> {
            val state = first as MutableState<*>
            val state1 = second as MutableState<*>
            @Suppress("UNCHECKED_CAST")
            val remainingSeconds = cooldown as MutableState<Int>
            // A positive value means the resend countdown is still running, so the tap does
            // nothing.
            if (remainingSeconds.value > 0) {
                return Unit
            }
            val companion = Utils.Companion
            val currentMillis = companion.currentTime()
            @Suppress("UNCHECKED_CAST")
            val clickCheckTimestamp = lastClickTime as MutableState<Long>
            // ignore taps within 500 ms of the recorded one
            if (clickCheckTimestamp.value > 0L && currentMillis - clickCheckTimestamp.value < 500L) {
                return Unit
            }
            // The busy state is raised before the code request routine is launched.
            SharedState.busy.update(true)
            companion.runInRoutineSuspend(
                function = CodeRequestRoutine(
                    routine,
                    shaker,
                    isChecked,
                    accountError,
                    pending,
                    state,
                    state1,
                    cooldown
                )
            )
        }
        else -> {
            val controller = first as ShakeController
            @Suppress("UNCHECKED_CAST")
            val function = second as Function1<Any?, Any?>
            @Suppress("UNCHECKED_CAST")
            val verificationInput = cooldown as MutableState<String>
            testVerbose { "verification length: ${verificationInput.value.length}" }
            // c gathers failures, so all three checks run and every failing field shakes in the
            // same tap instead of stopping at the first.
            var c = false
            if (verificationInput.value.length == 0) {
                // An empty verification shakes this object's own shaker, while account failures
                // below shake the controller passed as first.
                shaker.shake(
                    ShakeConfig(
                        iterations = 5,
                        translateX = 5f
                    )
                )
                XLog.dbg("verification is empty")
                c = true
            }
            @Suppress("UNCHECKED_CAST")
            val accountInput = lastClickTime as MutableState<String>
            if (accountInput.value.length == 0) {
                controller.shake(
                    ShakeConfig(
                        iterations = 5,
                        translateX = 5f
                    )
                )
                XLog.dbg("account is empty")
                c = true
            }
            // A non-empty account with the checked flag true still counts as an error: the message
            // goes into accountError and the account field shakes.
            if (accountInput.value.length > 0 && isChecked.value as Boolean) {
                accountError.value = stringBlock(ResStrings.accountErrorText)
                controller.shake(
                    ShakeConfig(
                        iterations = 5,
                        translateX = 5f
                    )
                )
                c = true
            }
            if (c) {
                // On any failure, only the current account error text is logged and no routine
                // starts.
                LogFormat.logResult("accountErrorInfo: ", accountError.value, XLog.Companion)
            } else {
                // This is reached only when both inputs are non-empty and the checked flag is
                // false.
                Utils.Companion.runInRoutineSuspend(
                    function = VerifyRoutine(
                        routine,
                        function,
                        shaker,
                        accountInput,
                        verificationInput,
                        pending
                    )
                )
            }
        }
    }
        return Unit
    }
}
