package app.account

import androidx.compose.runtime.MutableState

/** What the account screens read from their states. */
object UserScreenHelper {
    /** Whether the account is given as an e-mail address ([isEmailState] is the form's flag for it). */
    fun isEmail(isEmailState: MutableState<Boolean>): Boolean = isEmailState.value
}
