/*
 * Supplies two small UI callbacks: one writes the latest layout coordinates into a shared state,
 * and one sends navigation back to the "main" screen.
 */
package app.mindmap.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.settings.NavigationState

internal fun getOnGloballyPositioned(coordinates: MutableState<LayoutCoordinates?>): (LayoutCoordinates) -> Unit {
    val onGloballyPositioned: (LayoutCoordinates) -> Unit = {
        coordinates.value = it
    }
    return onGloballyPositioned
}

internal class CardActionHandler(
    private val navigationState: NavigationState
) : (Unit) -> Boolean {
    /**
     * Returns false when "main" is already showing, so a caller can tell whether this press
     * changed anything.
     */
    override fun invoke(value: Unit): Boolean {
        // Go back to the main screen; true when the screen was changed
        if (navigationState.currentScreen.value != "main") {
            navigationState.currentScreen.value = "main"
            return true
        }
        return false
    }
}
