/*
 * Gates updateTextLayout so that it runs only when the mind's selected card is the card held in
 * cardState, more than 500 ms have passed since lastKeyTime, and a layout result exists. Every
 * state argument is passed through unchanged, with the selected card and the unwrapped layout
 * added.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.mindmap.ui.Mind
import app.resources.Card
import app.richtext.RichTextState
import com.dalneren.utils.Utils
import com.dalneren.utils.view.TextState

/**
 * Updates the text layout of the edited card when it is the mind's selected card
 * and no key was handled during the last 500 ms.
 */
fun textLayoutUpdater(
    mind: Mind,
    lastKeyTime: MutableState<Long>,
    lastClickTime: MutableState<Long>,
    lastEditTime: MutableState<Long>,
    richText: RichTextState,
    caretIndex: MutableState<Int?>,
    scale: State<Float?>,
    selectionStartX: MutableState<Float?>,
    selectionStartY: MutableState<Float?>,
    selectionEndX: MutableState<Float?>,
    selectionEndY: MutableState<Float?>,
    cursorX: MutableState<Float?>,
    cursorY: MutableState<Float?>,
    anchorX: MutableState<Float?>,
    anchorY: MutableState<Float?>,
    textState: MutableState<TextState?>,
    textStyle: MutableState<TextStyle?>,
    cardState: MutableState<Card?>,
    richTextState: MutableState<RichTextState?>,
    layoutResult: MutableState<TextLayoutResult?>
) {
    // With no selected card, the && chain stops before it compares cards or reads the time.
    val currentCard = mind.getSelectedCard()
    // Card equality uses ==, so it follows Card's equals. Example: with lastKeyTime 10_000 and now
    // 10_400 the gap is 400, which is not over 500, so the update is skipped; at 10_501 it runs. A
    // key exactly 500 ms ago still blocks it.
    if (currentCard != null && currentCard == cardState.value && Utils.currentTime() - lastKeyTime.value > 500L) {
        // A null layout result skips the update and has no other effect.
        layoutResult.value?.let { layout ->
            updateTextLayout(
                richText = richText,
                lastClickTime = lastClickTime,
                lastEditTime = lastEditTime,
                textState = textState,
                caretIndex = caretIndex,
                scale = scale,
                selectionStartX = selectionStartX,
                selectionStartY = selectionStartY,
                selectionEndX = selectionEndX,
                selectionEndY = selectionEndY,
                cursorX = cursorX,
                cursorY = cursorY,
                anchorX = anchorX,
                anchorY = anchorY,
                textStyle = textStyle,
                cardState = cardState,
                richTextState = richTextState,
                mind = mind,
                selectedCard = currentCard,
                layoutResult = layout
            )
        }
    }
}
