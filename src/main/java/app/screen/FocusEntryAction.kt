package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import menu.BookItem

/**
 * The delayed half of SelectAndFocusAction: the name editor of the selected [entry] takes the
 * focus, is asked to bring its text into view ([triggerScrollToText]), and the focus request
 * ([triggerFocus]) is done.
 */
class FocusEntryAction(
    private val selection: MutableState<BookItem>,
    private val triggerScrollToText: MutableState<Boolean>,
    private val triggerFocus: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val entry: BookItem,
) : () -> Unit {
    override fun invoke() {
        // The focus request comes first and the scroll flag second, so the editor asked to bring
        // its text into view already holds the focus.
        focusRequester.requestFocus()
        triggerScrollToText.value = true
        // triggerFocus is lowered last, so by the time it reads false the focus request and the
        // scroll flag are both in place.
        triggerFocus.value = false
    }
}
