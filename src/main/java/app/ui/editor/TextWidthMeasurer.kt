/*
 * Callback for a text layout result that stores the layout and measures its widest line. When that
 * width changes, it records the new width. If the node is also scaled down and no scroll is
 * running, it restores full scale through CursorHolder.applyLayout. It then copies the card's
 * text-model scale into scaleState when the two differ.
 */
package app.ui.editor

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.dialog.CardItem
import app.resources.Card
import com.dalneren.utils.isValueEqual

class TextWidthMeasurer(
    private val layoutResultState:  MutableState<TextLayoutResult?>,
    private val node: CardItem,
    private val listState: LazyListState,
    private val card: Card,
    private val maxWidthState: MutableState<Float>,
    private val scaleState: MutableState<Float>,
    private val cardTextState: MutableState<AnnotatedString>,
    private val boldState: MutableState<Boolean>,
    private val indentState: MutableState<Int>,
    private val heightState: MutableState<Int>
): (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        layoutResultState.value = it
        layoutResultState.value?.let { layout ->
            val maxWidth =  (0 until layout.lineCount)
                        .map{ idx -> layout.getLineRight(idx)  - layout.getLineLeft(idx) }
                        .fold(0f) { acc, width -> if (width > acc) width else acc }
                if (!maxWidth.isValueEqual(maxWidthState.value)) {
                    maxWidthState.value = maxWidth

                    // cancel scale-down on recomposition -- but don't touch if recomposing
                    // after scroll animation
                    if (maxWidthState.value > 1f && node.scale < 1f && !listState.isScrollInProgress) {
                        CursorHolder.applyLayout(node, card, 1f,
                            cardTextState, boldState, indentState, heightState)
                    }
                }
            // update scale
            if (!card.textModel.scale.isValueEqual( scaleState.value ))
                scaleState.value = card.textModel.scale
        }
    }
}
