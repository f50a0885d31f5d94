/*
 * A focus callback that ignores every focus state it receives.
 */
package app.screen

import androidx.compose.ui.focus.FocusState

object NoOpFocusHandler : (FocusState) -> Unit {
    override operator fun invoke(focusState: FocusState) {
    }
}
