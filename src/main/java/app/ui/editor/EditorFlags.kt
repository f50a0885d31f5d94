package app.ui.editor

import androidx.compose.runtime.MutableState

/**
 * Whether the editor's text field should take the focus: while [state] (its editing flag) is set.
 * Callers check it again inside their coroutines, as the flag can change before they run.
 */
fun shouldRequestFocus(state: MutableState<Boolean>): Boolean = state.value

/** Sets the editor's touch flag: on at a touch (timestampUpdate), off again 100 ms later (delayedFlagReset). */
fun setTouchActive(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Set when a pointer went down on the editor, even one a child already consumed (TapDownAwaiter). */
var pointerDown = false
