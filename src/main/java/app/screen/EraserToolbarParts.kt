package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import com.dalneren.utils.view.ButtonIcon
import com.dalneren.utils.view.defaultUITheme

// The parts of the eraser toolbar (EraserToolbarContent), its popup (EraserPopupContent) and the
// pen property popup (PenPropertyPopupContent), written from their calls.

/** The size of a toolbar's buttons and circles: a colour circle's. */
val iconSize: Dp get() = ColorCircleSize

/** A button of the eraser toolbar, drawn at [size] in [tint]. */
@Composable
fun IconButton(painter: Painter, onClick: () -> Unit, modifier: Modifier, tint: Color = defaultUITheme.iconColor, size: Dp) =
    ButtonIcon(painter, onClick, modifier, tint, size = size)

/** Whether a toolbar's expanded flag is set. */
fun isExpandedState(expanded: MutableState<Boolean>): Boolean = expanded.value

/** The place of one width circle of the eraser toolbar. */
@Composable
fun ColorCircleItem(expanded: Boolean, content: EraserColorCircleComposable) = SizeCircleSlot(expanded) { content() }

/** A width circle's tap: its [index] becomes the selected width. */
class SelectWidthAction(val selectedWidth: MutableState<Int?>, val index: Int) : () -> Unit {
    override fun invoke() {
        selectedWidth.value = index
    }
}

/** Keeps the measured width (kind 1) of a laid-out element in [reference], in dp. */
class SizeChangedListener(val reference: MutableState<Dp>, val kind: Int) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // Only the width is kept, converted from pixels through Utils.pixelTodpi; the height is
        // not used.
        reference.value = Utils.pixelTodpi(ComposeContext.compose, size.width.toFloat()).dp
    }
}

/** The eraser popup's switch (kind 0): its state and the map's [Mind.cardColors] flag follow it. */
class ColorChangeHandler(val mind: Mind, val state: MutableState<Boolean>, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // This handler sets the switch's state and the map's flag together, so through it they
        // never disagree.
        state.value = checked
        mind.cardColors.enabled = checked
    }
}

/** The pen property popup's simplify slider (kind 0): the value goes to [state] and the map's pen properties. */
class PenSliderChange(val kind: Int, val mind: Mind, val state: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The slider's state and the map's simplify value are set together from the same value.
        state.value = value
        mind.penProperties.simplify = value
    }
}

/** The pen property popup's white spacing slider (kind 0): the value goes to [state] and the map's pen properties. */
class PenSliderUpdate(val mind: Mind, val state: MutableState<Float>, val kind: Int) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The slider's state and the map's whiteSpacing are set together from the same value.
        state.value = value
        mind.penProperties.whiteSpacing = value
    }
}
