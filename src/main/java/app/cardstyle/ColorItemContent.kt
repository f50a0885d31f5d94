/*
 * Draws one item of a lazy list of colours: a circle filled with colors[index], shown as selected
 * when index equals colorIndex, and a popup holding PopupContent for that colour. A click runs
 * SelectColorAction, which receives the item's own popup flag showPopupState. Dismissing the popup
 * runs DismissPopupAction on that same flag. The other states, scope and listState are shared by
 * all items and passed through to the action and the popup.
 */
package app.cardstyle

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.mindmap.ui.Mind
import app.screen.ColorCircleSize
import com.dalneren.utils.view.ColorCircle
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ColorItemContent(
    private val colors: List<Int>,
    private val mind: Mind,
    private val colorIndex: MutableState<Int>,
    private val colorState: MutableState<Int>,
    private val selectedIndexState: MutableState<List<Int>>,
    private val scope: CoroutineScope,
    private val listState: Ref.ObjectRef<LazyListState>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // index must lie within colors, otherwise this throws.
        val color = colors[index]
        // Each item has its own flag, kept across recompositions while the item stays composed.
        val showPopupState = remember {
            mutableStateOf(false)
        }
        // For example, with colorIndex 2 only the item at index 2 is drawn selected.
        val colorMatch = index == colorIndex.value
        val modifier = Modifier.animateContentSize().size(ColorCircleSize)
        // Keyed on index, so a slot that is reused for another index gets a new callback.
        val onLayout = remember(index) { OnLayoutChanged(colorIndex, index) }
        val modifierWithPosition = modifier.onGloballyPositioned(onLayout)
        // Only mind, index and color are keys, so the state objects captured here are those from
        // the first composition for these keys.
        val onClick = remember(mind, index, color) {
            SelectColorAction(
                colorIndex = index,
                mind = mind,
                color = color,
                selectedIndexState = colorIndex,
                colorsScreenState = showPopupState,
                colorIndexState = colorState
            )
        }
        ColorCircle(
            color = color,
            selected = colorMatch,
            modifier = modifierWithPosition,
            onClick = onClick
        )
        // Rebuilt on each recomposition from the flag's current value. Reading it here makes this
        // item recompose when the flag changes.
        val popupState = PopupState(showPopupState.value)
        val onDismiss = remember {
            DismissPopupAction(showPopupState)
        }
        PopupView(
            popupState = popupState,
            onDismissRequest = onDismiss
        ) {
            // index is passed as both colorIndex and idx, while colorSelectedIdx gets the colour
            // value itself.
            PopupContent(
                colorSelectedIdx = color,
                colorIndex = index,
                mind = mind,
                idx = index,
                selectedIndexState = selectedIndexState,
                colorsScreenState = showPopupState,
                colorIndexState = colorState,
                scope = scope,
                selectedIndex = colorIndex,
                listState = listState
            )
        }
    }
}
