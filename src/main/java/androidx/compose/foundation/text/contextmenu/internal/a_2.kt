package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.MutableState
import app.screen.NavigationTarget

/**
 * Merged lambda: [a] selects the body, [b] holds the captured value. 2: the cloud login chooser's
 * WebDAV option shows the WebDAV page with an address to fill in ([b] is the login's page state).
 */
class a_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Other values of a do nothing.
        when (a) {
            // b must be a MutableState of NavigationTarget, or the cast fails.
            2 -> (b as MutableState<NavigationTarget>).value = NavigationTarget.DAV_AUTH_PENDING
        }
    }
}
