/*
 * A composable for the helper text under a password field. It shows the error string in the
 * theme's error colour only when showError is true and hasMismatch is false. It shows the plain
 * hint text in every other case.
 */
package screen.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalneren.utils.string
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.getDefaultUITheme
import app.resources.Res.string as ResStrings
import app.resources.passwordErrorText
import app.resources.passwordHintText
@Composable
fun PasswordFieldContent(showError: MutableState<Boolean>, hasMismatch: State<Boolean>) {
    val booleanValue = showError.value
    // For example, showError true with hasMismatch true still falls through to the hint.
    if (booleanValue && !hasMismatch.value) {
        val componentsState = string(ResStrings.passwordErrorText)
        SecondaryText(
            text = componentsState,
            color = getDefaultUITheme().errorColor
        )
    } else {
        val componentsState = string(ResStrings.passwordHintText)
        SecondaryText(text = componentsState)
    }
}
