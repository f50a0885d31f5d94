package screen.user

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils

/**
 * The account field's input (the SMS login and forgot password pages); kind picks the branch and
 * fixes what extra must hold, so extra is cast without a check.
 */
class AccountInputHandler private constructor(
    val kind: Int,
    val text: MutableState<String>,
    val isPhone: MutableState<Boolean>,
    val extra: Any,
) : (Any?) -> Any? {
    /**
     * Kind 0: extra is the email flag, and p1 must be a String or the cast throws.
     */
    constructor(text: MutableState<String>, isPhone: MutableState<Boolean>, isEmail: MutableState<Boolean>) : this(0, text, isPhone, isEmail)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val isEmail = extra as MutableState<Boolean>
            val s = p1 as String
            text.value = s
            // Both flags are recomputed from the new text on every change, so they never lag
            // behind it.
            val companion = Utils.Companion
            val phone = companion.isPhoneNumber(s)
            isPhone.value = phone
            val newValue = companion.isEmailFormat(s)
            isEmail.value = newValue
        }
    }
    return Unit
    }
}
