package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import menu.BookItem

/**
 * A tap on a shelf cell's title text: [item] becomes the selected item and the title counts as
 * selected.
 */
class ItemTextClickHandler(
    private val item: BookItem,
    private val isSelected: MutableState<Boolean>,
    private val selectedItem: MutableState<BookItem?>,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        // The item is set before the flag, so code reacting to isSelected already finds the new
        // selectedItem.
        selectedItem.value = item
        isSelected.value = true
    }
}

/** A long press on a shelf cell's title text: the focus leaves the title. */
class ItemTextLongClickHandler(private val focusManager: FocusManager) : () -> Unit {
    override fun invoke() {
        // clearFocus takes the focus from whatever holds it on the screen, not only from this
        // title.
        focusManager.clearFocus()
    }
}
