/*
 * Performs the same check and focus steps as FocusSelectedItemEffect. Focus is requested and
 * captured only while selection is on and the selected item equals this item.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import menu.BookItem

class FocusSelectedItemEffectAlt(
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
