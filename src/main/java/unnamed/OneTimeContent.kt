package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import com.dalneren.utils.dialog.alertDialog
import com.dalneren.utils.dialog.composeShowDialog

/**
 * The app-wide parts that one composition shows for all: the alert dialog. Every ComposeTheme asks
 * for them; only the first one to ask shows them, until it leaves (its activity is gone).
 */
object OneTimeContent {
    private var claimed: OneTimeContentState? = null

    /** This state when no composition shows the content now, else null. */
    fun OneTimeContentState.takeIfFirst(): OneTimeContentState? = synchronized(this@OneTimeContent) {
        // Because of the lock, checking and claiming happen as one step, so two compositions that
        // ask together cannot both win.
        if (claimed != null) null else this.also { claimed = it }
    }

    /** Gives up the claim of [state], so the next composition to ask shows the content. */
    fun release(state: OneTimeContentState) = synchronized(this) { if (claimed === state) claimed = null }

    @Composable
    fun Content(state: OneTimeContentState) {
        if (composeShowDialog.value) alertDialog()
        ComposableRegistry.Content()
    }
}

/** A composition's claim on the content; remembered by it, released when it forgets it. */
class OneTimeContentState : RememberObserver {
    override fun onRemembered() {}
    /**
     * The claim is released both when the state is forgotten and when it is abandoned, so a
     * composition that never completes still frees it.
     */
    override fun onForgotten() = OneTimeContent.release(this)
    override fun onAbandoned() = OneTimeContent.release(this)
}
