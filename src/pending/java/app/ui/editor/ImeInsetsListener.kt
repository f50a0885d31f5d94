/*
 * Reacts to on-screen keyboard insets. It records the keyboard height on the mind and, while an
 * edit is active, resyncs the editor states for the card being edited. Each IME change first
 * updates mind.imeHeight and then passes several guards. It refreshes only when the edited card is
 * the selected one and the last touch is more than 500 ms old, using updateFromTextState or
 * updateFromLayout. The listener holds the same state objects the rest of the editor uses, so its
 * updates land there directly.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.resources.Card
import com.dalneren.utils.InsetsType
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.WindowInsetsListener
import com.dalneren.utils.view.TextState
import j6.s_2
import app.mindmap.ui.Mind

class ImeInsetsListener(
    private val mind: Mind,
    private val editing: MutableState<Boolean>,
    private val selectedCard: MutableState<Card?>,
    private val lastTouchTime: MutableState<Long>,
    private val textState: MutableState<TextState>,
    private val richTextState: s_2,
    private val lastUpdateTime: MutableState<Long>,
    private val richTextStateHolder: MutableState<s_2>,
    private val cursorIndex: MutableState<Int>,
    private val fontSizeState: MutableState<Float>,
    private val textStyleState: MutableState<TextStyle>,
    private val scrollOffset: State<Float>,
    private val rectLeft: MutableState<Float>,
    private val rectTop: MutableState<Float>,
    private val rectWidth: MutableState<Float>,
    private val rectHeight: MutableState<Float>,
    private val rectRight: MutableState<Float>,
    private val rectBottom: MutableState<Float>,
    private val scale: MutableState<Float>,
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val selectionTime: MutableState<Long>,
) : WindowInsetsListener() {
    override fun onInsetsChanged(type: InsetsType, rect: Rect) {
        if (type == InsetsType.ime) {
            // imeBounds is updated in place with the new rect before its height is read.
            val bounds = imeBounds.apply { set(rect) }
            // The height is stored even when no edit is running, so the mind keeps the latest
            // keyboard height.
            mind.imeHeight = bounds.height
            // Stops unless the editing flag is set, the mind reports an edit, and the keyboard
            // height is above 1; a height of 1 or less ends here.
            if (!editing.value || !mind.isEditing() || !(mind.imeHeight > 1f)) {
                return
            }
            // With no edited card there is nothing to refresh.
            val editedCard = mind.editingCard() ?: return
            // For example, a touch at 10000 ms and an event at 10300 ms give a gap of 300, so
            // nothing is refreshed; an event at 10600 gives 600 and the refresh runs.
            if (
                selectedCard.value == editedCard &&
                Utils.currentTime() - lastTouchTime.value > 500L
            ) {
                if (prefersTextStateUpdate()) {
                    // addTimeToText is false here, and textState.value is passed as a snapshot
                    // alongside the state itself.
                    updateFromTextState(
                        richTextState = richTextState,
                        lastUpdateTime = lastUpdateTime,
                        richTextStateHolder = richTextStateHolder,
                        cursorIndex = cursorIndex,
                        fontSize = fontSizeState,
                        textStyle = textStyleState,
                        scrollOffset = scrollOffset,
                        rectLeft = rectLeft,
                        rectTop = rectTop,
                        textState = textState,
                        rectWidth = rectWidth,
                        rectHeight = rectHeight,
                        rectRight = rectRight,
                        rectBottom = rectBottom,
                        scale = scale,
                        selectedCard = selectedCard,
                        mind = mind,
                        curEditCard = editedCard,
                        textState2 = textState.value,
                        addTimeToText = false,
                    )
                } else {
                    // If no layout result exists yet, the return in the argument list leaves the
                    // whole handler without updating.
                    updateFromLayout(
                        richTextState = richTextState,
                        selectionTime = selectionTime,
                        lastUpdateTime = lastUpdateTime,
                        textState = textState,
                        cursorIndex = cursorIndex,
                        scrollOffset = scrollOffset,
                        rectLeft = rectLeft,
                        rectTop = rectTop,
                        rectWidth = rectWidth,
                        rectHeight = rectHeight,
                        rectRight = rectRight,
                        rectBottom = rectBottom,
                        scale = scale,
                        richTextStateHolder = richTextStateHolder,
                        fontSizeState = fontSizeState,
                        textStyleState = textStyleState,
                        selectedCard = selectedCard,
                        mind = mind,
                        curEditCard = editedCard,
                        layoutResult = layoutResult.value ?: return,
                    )
                }
            }
        }
    }
}
