/*
 * Loads the edited card into the editor, then expands the editor if needed. When a card is
 * selected, the editor size and cursor are reset, and bindCardToEditor ties the card to the shared
 * rect, scale, style and text states. The card's text is then recorded in editorSession and handed
 * to the rich text holder. Expansion runs on its own check, whether or not a card was selected.
 */
package app.ui.editor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.resources.Card
import com.dalneren.utils.view.TextState
import j6.s_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.mindmap.ui.Mind

fun applySelectionJob(
    mind: Mind,
    editedCard: Card,
    richTextState: s_2,
    selectedCard: MutableState<Card?>,
    editorSize: MutableState<IntSize?>,
    cursorIndex: MutableState<Int>,
    textState: MutableState<TextState>,
    rectLeft: MutableState<Float>,
    rectTop: MutableState<Float>,
    rectWidth: MutableState<Float>,
    rectHeight: MutableState<Float>,
    rectRight: MutableState<Float>,
    rectBottom: MutableState<Float>,
    scale: MutableState<Float>,
    offsetX: MutableState<Float>,
    textStyleState: MutableState<TextStyle>,
    editorMind: Mind,
    lastEditCard: MutableState<Card?>,
    richTextStateHolder: MutableState<s_2?>,
    scrollOffset: State<Float>,
    editing: MutableState<Boolean>,
    widthAnim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    scope: CoroutineScope,
    editorSize2: MutableState<IntSize?>,
    padX: MutableState<Float>,
    padY: MutableState<Float>,
    offsetX2: MutableState<Float>,
    offsetY: MutableState<Float>,
    heightAnim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
) {
    // With no selection nothing is bound, and only the expansion check below runs.
    if (selectedCard.value != null) {
        // Size drops to zero and the cursor index to -1 before binding, clearing values left from
        // the previous card.
        editorSize.value = IntSize.Zero
        cursorIndex.value = -1

        // lastEditCard is passed as selectedCard here, not the selectedCard parameter.
        bindCardToEditor(
            richTextState = richTextState,
            textState = textState,
            rectLeft = rectLeft,
            rectTop = rectTop,
            rectWidth = rectWidth,
            rectHeight = rectHeight,
            rectRight = rectRight,
            rectBottom = rectBottom,
            scale = scale,
            offsetX = offsetX,
            textStyleState = textStyleState,
            selectedCard = lastEditCard,
            richTextStateHolder = richTextStateHolder,
            scrollOffset = scrollOffset,
            mind = mind,
            curEditCard = editedCard,
            addTimeToText = true,
        )

        editorSession.lastText = editedCard.textModel.text

        // Any exception from A is swallowed, leaving the binding above and lastText in place.
        try {
            richTextState.A(editedCard.textModel.text)
        } catch (e: Exception) {}
    }

    if (isEditorExpanded(editing)) {
        expandEditor(
            mind,
            editing,
            editorSize2,
            padX,
            padY,
            offsetX2,
            offsetY,
            widthAnim,
            heightAnim,
            scope,
        )
    }
}
