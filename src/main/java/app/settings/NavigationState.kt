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

    // The "More" drawer's title and selection (MindMoreMenu, MindMoreMenuContent)
    /** The menu's title, first [name]. */
    constructor(name: String = "") {
        // Property initializers run before this body even though title is declared below, so title
        // already holds its state here.
        title.value = name
    }

    /** The title of the page shown; the drawer's title bar reads it. */
    val title: MutableState<String> = mutableStateOf("")

    /** The same title, under the name the drawer's page switcher reads. */
    val location: MutableState<String> get() = title

    /** The item selected on the page shown (null: none); a change of page clears it. */
    val selected: MutableState<Any?> = mutableStateOf(null)

    /** Back to the first list. */
    fun reset() {
        // Only the page changes here; title and selected keep their values.
        currentState.value = "main"
    }

    /** The page shown, under the names the settings pages' back handlers set. */
    val currentPage: MutableState<String> get() = currentState
    /**
     * All these names share one state, so a write under any of them changes the page for every
     * reader.
     */
    val screen: MutableState<String> get() = currentState
}
