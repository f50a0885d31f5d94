/*
 * A composable label for the send-code button. While the countdown state is positive it shows the
 * resend text with the remaining seconds. Otherwise it shows the send text, in the theme's button
 * text colour.
 */
package screen.user

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.getDefaultUITheme
import app.resources.Res.string as ResStrings
import app.resources.resendCodeText
import app.resources.sendCodeText
@Composable
fun RowScope.ButtonLabelContent(remainingSeconds: MutableState<Int>) {
    // For example, 12 seconds left renders as the resend string followed by "(12)".
    val text = if (remainingSeconds.value > 0) {
        "${string(ResStrings.resendCodeText)}(${remainingSeconds.value})"
    } else {
        string(ResStrings.sendCodeText)
    }
    PrimaryText(
        text = text,
        color = getDefaultUITheme().baseButtonTextColor
    )
}
