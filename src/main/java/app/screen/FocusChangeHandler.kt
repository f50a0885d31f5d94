/*
 * Copies focus changes of the selected tab's title field into focusedState, but ignores events
 * arriving less than 500 after clickTime, both values taken from Utils.currentTime.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.view.TextState
import menu.BookItem

class FocusChangeHandler(
    private val item: BookItem,
    private val selectedItem: MutableState<BookItem?>,
    private val clickTime: MutableState<Long>,
    private val focusedState: MutableState<Boolean>,
    private val titleState: MutableState<TextState>
) : (Boolean, TextState) -> Unit {
    override operator fun invoke(focused: Boolean, state: TextState) {
        if (selectedItem.value == item && Utils.currentTime() - clickTime.value > 500) {
            focusedState.value = focused
            // Losing focus also calls the title's clearFocus callback, if one is set.
            if (!focused) {
                titleState.value.clearFocus?.invoke()
            }
        }
    }
}
