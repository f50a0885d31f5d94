package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Which page of a menu shows: "main" (or empty, not set yet) is its first list; the back handler
 * returns to it.
 */
class NavigationState {
    val currentState: MutableState<String> = mutableStateOf("")

    /** The same state, under the name the back handler reads. */
    val currentScreen: MutableState<String> get() = currentState
}
