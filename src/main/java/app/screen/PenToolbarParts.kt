package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import com.dalneren.utils.view.ButtonIcon
import com.dalneren.utils.view.ColorPickerState
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// The parts of the pen property toolbar (PenPropertyToolbarContent), written from its calls.

/** A pen button of the pen toolbar: [Anchor] under the names it passes, drawn at [size]. */
@Composable
fun Anchor(painter: Painter, onClick: () -> Unit, modifier: Modifier, color: Color, size: Dp) =
    ButtonIcon(painter, onClick, modifier, color, size = size)

/** The pen settings popup of the fountain pen: the pen property popup (PenPropertyPopupContent) of [viewModel]. */
@Composable
fun ColumnScope.PenPopupContent(viewModel: Mind) {
    // The content object is built once per view model; a different Mind builds a new one.
    val content = remember(viewModel) { PenPropertyPopupContent(viewModel) }
    // The content is invoked with `with` so that it runs inside this popup's column.
    with(content) { invoke() }
}

/** A divider across a toolbar: a line along it when [isHorizontal], else one across it. */
@Composable
fun ToolbarDivider(isHorizontal: Boolean, modifier: Modifier) {
    // A horizontal toolbar gets a line along it; a vertical toolbar gets a line across it.
    if (isHorizontal) {
        HorizontalDivider(modifier, color = defaultUITheme.dividerColor)
    } else {
        VerticalDivider(modifier, color = defaultUITheme.dividerColor)
    }
}

/**
 * The pen's colours (the preferences' list) as circles, in a row when [horizontal], else in a
 * column; a tap on one hands its index to [onItemSelected].
 */
@Composable
fun LazyColumnOrRow(horizontal: Boolean, modifier: Modifier, state: LazyListState, onItemSelected: (Int) -> Unit) {
    // The colours are re-read from the preferences on each composition. Each entry is an ARGB int,
    // which is the form Color(Int) takes.
    val colors = MindPreferences.instance.penColors
    // Rows and columns share one item, so the circles keep the same size, padding and
    // "pen_color_<index>" tag in either layout.
    val item: @Composable (Int, Int) -> Unit = { index, color ->
        Box(
            Modifier.padding(defaultUITheme.padding / 2).size(ColorCircleSize).background(Color(color), CircleShape)
                .clickable { onItemSelected(index) }.testTag("pen_color_$index")
        )
    }
    // The row and the column share one list state. The index passed on is the colour's position in
    // penColors.
    if (horizontal) {
        LazyRow(modifier, state) { itemsIndexed(colors) { index, color -> item(index, color) } }
    } else {
        LazyColumn(modifier, state) { itemsIndexed(colors) { index, color -> item(index, color) } }
    }
}

/**
 * The colour picker of the pen's colour at [sliderPosition]: the pen colour popup
 * (PenPropertyToolbarComposable) over the pen's colours; its buttons close the popup.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ColumnScope.ColorPickerPopupContent(
    sliderPosition: MutableState<Int>,
    toolOffset: MutableState<Float>,
    viewModel: Mind,
    state: MutableState<ColorPickerState>,
    showColorPicker: MutableState<Boolean>,
    scope: CoroutineScope,
    listState: LazyListState,
) {
    // There is no remember key, so the list is copied once, when the popup enters composition. A
    // later change of viewModel.penType does not reload the list while the popup stays open.
    val colors = remember { mutableStateOf<List<Int>>(MindPreferences.instance.getPenColors(viewModel.penType).toList()) }
    val selection = remember { mutableStateOf<Any?>(null) }
    // The holder stays the same across recompositions. Its close action is set again on every
    // pass, so it always clears the current showColorPicker.
    val cancel = remember { Ref.ObjectRef<Any?>() }
    cancel.element = { showColorPicker.value = false }
    PenPropertyToolbarComposable(sliderPosition, colors, viewModel, state, selection, scope, cancel)
}

/** The place of one size item of the pen toolbar. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SizeCircleSlot(visible: Boolean, content: @Composable () -> Unit) {
    // The slot is a colour circle's size plus half padding, so size items line up with the colour
    // circles.
    Box(Modifier.padding(defaultUITheme.padding / 2).size(ColorCircleSize), contentAlignment = Alignment.Center) {
        content()
    }
}

/**
 * One pen width ([size], at [index] of [sizes]) as a dot of the pen's colour; a tap makes it the
 * pen's width.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SizeItemContent(
    size: Float,
    index: Int,
    viewModel: Mind,
    selectedSize: MutableState<Float>,
    selectedColor: MutableState<Color>,
    sizes: MutableState<List<Float>>,
) {
    // The ring shows only when selectedSize equals this width exactly. Any other width gets a
    // transparent border.
    Box(
        Modifier.size(ColorCircleSize)
            .border(1.dp, if (selectedSize.value == size) defaultUITheme.primaryColor else Color.Transparent, CircleShape)
            .clickable {
                // The local state is set first, so the ring moves to this item at once. penWidth
                // is the pen's stored width.
                selectedSize.value = size
                viewModel.penWidth = size
            }
            .testTag("pen_width_$index"),
        contentAlignment = Alignment.Center,
    ) {
        // The dot is the width in dp, capped at the circle's size. A width of 3f draws a 3 dp dot,
        // and any width above the circle's size draws as large as the circle.
        Box(Modifier.size(size.coerceAtMost(ColorCircleSize.value).dp).background(selectedColor.value, CircleShape))
    }
}
