/*
 * No-argument action that marks the field unfocused, clears focus through the FocusManager, then
 * runs the TextState's own clearFocus hook when one is set.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.dalneren.utils.view.TextState

class ClearFocusAction(
    private val focusManager: FocusManager,
    private val focusedState: MutableState<Boolean>,
    private val textWrapperState: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        focusedState.value = false
        focusManager.clearFocus()
        val textWrapper = textWrapperState.value as TextState
        val clearFocus = textWrapper.clearFocus
        if (clearFocus != null) {
            clearFocus()
        }
    }
}
