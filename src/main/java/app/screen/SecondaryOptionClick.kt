package app.screen

import androidx.compose.runtime.MutableState

/** The cloud login chooser's second option (kind 0): shows the WebDAV page with Jianguoyun's address. */
class SecondaryOptionClick(private val state: MutableState<NavigationTarget>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 leaves the target unchanged.
        if (kind == 0) state.value = NavigationTarget.JIANGUOYUN
    }
}
