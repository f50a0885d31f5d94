package unnamed

import androidx.compose.runtime.Composable
import com.dalneren.utils.dialog.alertDialog
import com.dalneren.utils.dialog.composeShowDialog

/**
 * The app-wide parts that one composition shows for all: the alert dialog. Every ComposeTheme asks
 * for them; only the first one to ask shows them.
 */
object OneTimeContent {
    private var claimed: OneTimeContentState? = null

    /** This state when no composition showed the content yet, else null. */
    fun OneTimeContentState.takeIfFirst(): OneTimeContentState? = synchronized(this@OneTimeContent) {
        if (claimed != null) null else this.also { claimed = it }
    }

    @Composable
    fun Content(state: OneTimeContentState) {
        if (composeShowDialog.value) alertDialog()
        ComposableRegistry.Content()
    }
}

class OneTimeContentState
