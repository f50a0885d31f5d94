package app.screen

import androidx.compose.runtime.MutableState

/** The cloud login chooser's first option (kind 0): shows the cloud drive's sign-in page. */
class PrimaryOptionClick(private val state: MutableState<NavigationTarget>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 leaves the target unchanged.
        if (kind == 0) state.value = NavigationTarget.SETTING
    }
}
