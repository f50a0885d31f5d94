package app.ui.editor

import androidx.compose.runtime.MutableState

/**
 * Whether the editor's text field should take the focus: while [state] (its editing flag) is set.
 * Callers check it again inside their coroutines, as the flag can change before they run.
 */
fun shouldRequestFocus(state: MutableState<Boolean>): Boolean = state.value
