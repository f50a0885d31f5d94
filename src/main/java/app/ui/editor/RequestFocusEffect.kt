package app.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus on [requester] when [shouldRequestFocus] allows it for [state].
 */
@Composable
internal fun RequestFocusEffect(
    requester: FocusRequester,
    state: MutableState<Boolean>
) {
    // The key is the result of shouldRequestFocus, so the effect restarts only when that result
    // changes; the check is repeated inside because the value can change before the coroutine
    // runs.
    LaunchedEffect(shouldRequestFocus(state)) {
        if (shouldRequestFocus(state)) {
            try {
                requester.requestFocus()
            } catch (e: Exception) {
                // A failed focus request is ignored.
            }
        }
    }
}
