/*
 * Provides a callable, usable wherever a () -> Unit is expected, that does nothing unless the
 * editor is focused. When focused, it re-requests focus, moves the editor selection to the stored
 * cursor index, and may push an area update.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange

import app.mindmap.ui.Mind
import resources.Card

import richtext.EditorTextState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectAllOnFocusAction(
    private val scope: CoroutineScope,
    private val textState: EditorTextState,
    index: Int,
    private val cursorIndex: Ref.IntRef,
    private val area: Card,
    private val focused: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    mind: Mind,
    private val boundNames: MutableState<List<String>>,
    private val counter: MutableState<Int>,
    private val pendingText: MutableState<String>,
    private val errorState: MutableState<Throwable?>,
    private val popupVisible: MutableState<Boolean>,
    private val taskVisible: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Returning here skips the focus request, the selection change and the area update.
        if (!focused.value) return
        // The focus request is launched in the scope, so the steps below run without waiting for
        // it.
        scope.launch { RequestFocusEffect(focusRequester, focused) }
        // Start and end are equal, so the range is a bare caret. For example, a cursor of 5 gives
        // TextRange(5, 5), with no text selected.
        val range = TextRange(cursorIndex.element, cursorIndex.element)
        textState.setSelection(range)
        // The update uses the same cursor index that was just used for the selection, together
        // with a true flag.
        if (shouldUpdateArea()) {
            updateArea(
                boundNames,
                counter,
                pendingText,
                errorState,
                popupVisible,
                taskVisible,
                area,
                cursorIndex.element,
                true
            )
        }
    }
}
