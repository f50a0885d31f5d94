/*
 * Resets the text editor to show boardState. It first makes the card current, clears the focus,
 * selection and editing flags, and points AppLog at the board and project. It then refreshes the
 * editor's states, loads the card's text and places the caret. Two tasks are then queued through
 * Utils.runInUIThread, a text sync with 30 and a focus task with 300. The text sync runs only
 * outside normalized mode. The caret position is kept in one Ref.IntRef that both tasks receive,
 * so each task sees changes to it.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntSize
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import richtext.EditorTextState
import textutil.TextNormalizer

class EditorResetAction(
    private val boardState: Card,
    private val projectState: Mind,
    private val editor: EditorTextState,
    private val cursorIndex: Int,
    private val boardRef: MutableState<Card?>,
    private val enabledFlag: MutableState<Boolean>,
    private val focusedFlag: MutableState<Boolean>,
    private val selectionFlag: MutableState<Boolean>,
    private val editingFlag: MutableState<Boolean>,
    private val sizeState: MutableState<androidx.compose.ui.unit.IntSize?>,
    private val indexState: MutableState<Int>,
    private val textState: MutableState<String>,
    private val cursorState: MutableState<TextRange?>,
    private val scrollState: MutableState<Float?>,
    private val dialogState: MutableState<Int?>,
    private val pageState: MutableState<Int?>,
    private val rangeState: MutableState<Int?>,
    private val hintState: MutableState<String>,
    private val stateHolder: MutableState<Int?>,
    private val lengthState: MutableState<Int?>,
    private val undoState: MutableState<Boolean?>,
    private val projectRef: Mind,
    private val redoState: MutableState<Boolean?>,
    private val valueState: MutableState<String>,
    private val liveState: State<Int>,
    private val scopeRef: CoroutineScope,
    private val focusRequester: FocusRequester,
) : () -> Unit {
    override fun invoke() {
        boardRef.value = boardState
        enabledFlag.value = true
        val editText = boardState.textModel
        focusedFlag.value = false
        selectionFlag.value = false
        editingFlag.value = false
        AppLog.activeItem = null
        AppLog.board = boardState
        AppLog.project = projectState
        // Clears the measured size and the index before refreshEditorStates runs.
        sizeState.value = IntSize.Zero
        indexState.value = -1
        refreshEditorStates(
            editor, textState, cursorState, scrollState,
            dialogState, pageState, rangeState, hintState,
            stateHolder, lengthState, undoState, redoState,
            valueState, liveState, projectState, boardState, true
        )
        // A failure in loadText is ignored, so the caret and the queued tasks still run even when
        // the text did not load.
        try {
            editor.loadText(editText.content)
        } catch (_: Exception) { }

        // Put the cursor at cursorIndex when it lies within the text, else at the end of it.
        val normalized = TextNormalizer.normalize(editText.content)
        // The caret is held in an IntRef rather than a local Int so the queued tasks share one
        // mutable position.
        val cursor = Ref.IntRef()
        // By default the caret goes at the end of the text. In normalized mode the end is measured
        // on the normalized text.
        cursor.element = if (isNormalizedMode()) normalized.length else editText.content.length
        val maxPos = (if (!isNormalizedMode()) editText.content else normalized).length
        // Example with content "abc" outside normalized mode, where maxPos is 3. A cursorIndex of
        // 2 gives 2. A cursorIndex of 5 or -1 keeps 3.
        if (cursorIndex >= 0 && cursorIndex <= maxPos) {
            cursor.element = cursorIndex
        }
        val pos = cursor.element
        editor.updateSelection(TextRange(pos, pos))

        // The sync task gets the card's content as it stands now.
        val caretSnapshot = editText.content
        if (enabledFlag.value && !isNormalizedMode()) {
            Utils.runInUIThread(
                30,
                EditorTextSyncTask(
                    boardState, caretSnapshot, cursor, projectRef, redoState,
                    valueState, textState, stateHolder, lengthState, liveState
                )
            )
        }

        // The focus task gets maxPos and the shared cursor along with the focus requester and the
        // editor states.
        Utils.runInUIThread(
            300,
            EditorFocusTask(
                scopeRef, editor, maxPos, cursor, boardState, enabledFlag, focusRequester,
                projectRef, redoState, valueState, textState, stateHolder, lengthState, liveState
            )
        )
    }
}
