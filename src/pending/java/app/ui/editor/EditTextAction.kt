/*
 * Starts text editing for a card. It resets size and selection state and copies the card's text
 * into the editor state and its page label. It then places the cursor at the end of the normalized
 * text and passes the full set of UI states to applyTextEdit with confirm on. After that it loads
 * the text into the rich-text editor.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import app.mindmap.ui.Mind
import app.resources.Card
import app.richtext.RichTextState
import app.text.TextNormalizer
import com.dalneren.utils.testVerbose
import com.dalneren.utils.view.TextState

internal class EditTextAction(
    private val card: Card,
    private val viewModel: Mind,
    private val editor: RichTextState,
    private val sizeState: MutableState<IntSize>,
    private val selectedIndexState: MutableState<Int>,
    private val textState: MutableState<*>,
    private val focusState: MutableState<*>,
    private val hoverState: MutableState<*>,
    private val dragState: MutableState<*>,
    private val offsetState: MutableState<*>,
    private val scaleState: MutableState<*>,
    private val widthState: MutableState<*>,
    private val heightState: MutableState<*>,
    private val visibleState: MutableState<*>,
    private val enabledState: MutableState<*>,
    mind: Mind,
    private val inputState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val scrollState: State<*>
) : () -> Unit {
    override fun invoke() {
        // A zero size and an index of -1 clear any earlier layout and selection before editing
        // begins.
        sizeState.value = IntSize.Zero
        selectedIndexState.value = -1
        testVerbose { "Edit card text" }
        val editorState = pdfEditorState
        val textModel = card.textModel
        editorState.text = textModel.text
        editorState.pageLabel = textModel.text
        try {
            // The cursor offset is the length of the normalized text, not of the raw text. If
            // textState does not hold a TextState, the cast throws and the catch below absorbs it.
            val normalized = TextNormalizer.normalize(textModel.text)
            (textState.value as TextState).setCursor(normalized.length)
            applyTextEdit(
                editor = editor,
                textState = textState,
                focusState = focusState,
                hoverState = hoverState,
                dragState = dragState,
                offsetState = offsetState,
                scaleState = scaleState,
                widthState = widthState,
                heightState = heightState,
                visibleState = visibleState,
                enabledState = enabledState,
                inputState = inputState,
                errorState = errorState,
                scrollState = scrollState,
                viewModel = viewModel,
                card = card,
                confirm = true
            )
            // This runs only if applyTextEdit returns without throwing. Any exception in the try
            // block is caught and dropped, and the state changes made before it stay in place.
            editor.setText(textModel.text)
        } catch (_: Exception) {
        }
    }
}
