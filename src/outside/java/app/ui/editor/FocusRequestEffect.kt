/*
 * Asks the requester for focus on first composition and whenever CursorHolder.cursor changes.
 */
package app.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

@Composable
private fun FocusRequestEffect(
    focusRequester: FocusRequester,
    focusRequested: MutableState<Boolean>,
) {
    LaunchedEffect(CursorHolder.cursor) {
        // The flag is read only when the effect starts, so setting it later changes nothing until
        // the cursor changes again.
        if (focusRequested.value) focusRequester.requestFocus()
    }

}
