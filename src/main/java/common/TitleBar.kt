package common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dalneren.utils.view.defaultUITheme
import screen.user.formWidth

/** The gap before a title bar's first icon. */
@Composable
fun TitleBarStart() {
    // Same width as TitleBarEnd: one theme padding, which is a fixed 4 dp.
    Spacer(modifier = Modifier.width(defaultUITheme.padding))
}

/** The gap after a title bar's last item. */
@Composable
fun TitleBarEnd() {
    Spacer(modifier = Modifier.width(defaultUITheme.padding))
}

/** Sizes a title bar icon to the theme's icon size. */
fun Modifier.iconSize(): Modifier = this.size(defaultUITheme.iconSize)

/** The widest a form column grows (the login form's width). */
val MaxContentWidth: Dp = formWidth

/** Whether a form's request is running; [hide] ends it. */
object Loading {
    /**
     * Shared by the whole app, so one hide clears it for every form.
     */
    val visible = mutableStateOf(false)

    fun hide() {
        visible.value = false
    }
}
