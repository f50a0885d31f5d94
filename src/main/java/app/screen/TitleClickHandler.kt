/*
 * Handles clicks on a tab title: a click on an unselected tab selects its book, and clicks on the
 * selected tab toggle title editing. Starting an edit records the click time and requests focus in
 * a coroutine; ending it frees and clears focus.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.BookItem

class TitleClickHandler(
    private val item: BookItem,
    private val mind: Mind,
    private val requester: FocusRequester,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val selectedItem: MutableState<BookItem?>,
    private val editing: MutableState<Boolean>,
    private val focused: MutableState<Boolean>,
    private val clickTime: MutableState<Long>
) : () -> Unit {
    override operator fun invoke() {
        if (selectedItem.value != item) {
            mind.selectBook(item, true)
        } else {
            if (editing.value) {
                editing.value = false
                requester.freeFocus()
                focused.value = false
                // force = true clears focus even if the focused target has captured it.
                focusManager.clearFocus(force = true)
                XLog.dbg("finish")
            } else {
                editing.value = true
                // Recorded so that whatever reads clickTime can ignore focus changes arriving
                // shortly after this click.
                clickTime.value = Utils.currentTime()
                
                // request focus on the text field from a separate coroutine
                scope.launch(block = DelayedFocusRequest(requester, focused))
                
                XLog.dbg("edit map name: ${item.info.title}, ${editing.value}")
            }
        }
    }
}
