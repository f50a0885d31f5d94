/*
 * Sets a shared Boolean flag to false once when composed.
 */
package app.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

/**
 * Resets [state] to false.
 */
@Composable
internal fun ResetFlagEffect(
    state: MutableState<Boolean>
) {
    // The Unit key keeps a later true value intact across recompositions.
    LaunchedEffect(Unit) {
        state.value = false
    }
}
