/*
 * Moves keyboard focus to a cell when selection is active and the selected item is this item. It
 * requests focus, then captures it so focus cannot leave until released.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import menu.BookItem

class FocusSelectedItemEffect(
    private val item: BookItem,
    private val focusRequester: FocusRequester,
    private val selectedState: MutableState<Boolean>,
    private val selectedItemState: MutableState<BookItem?>
) {
    suspend fun run() {
        if (selectedState.value && selectedItemState.value == item) {
            focusRequester.requestFocus()
            focusRequester.captureFocus()
        }
    }
}
