package screen.user

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import com.dalneren.utils.XLog

/** Logs the element's bounds in the window each time it is placed. */
fun Modifier.logger_bounds(): Modifier = onGloballyPositioned {
    // This runs after every layout pass that places the element, so it can log often.
    XLog.d("bounds: ", it.boundsInWindow())
}
