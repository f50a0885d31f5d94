/*
 * Builds the pen property toolbar as a composable lambda: four pen icons, a divider, a scrolling
 * color list with a color picker popup, a second divider, one slot per pen size and a closing
 * spacer. The caller owns the lasting state and passes it in as MutableState fields, so clicks
 * here write into shared values such as sliderPosition, toolOffset and showColorPicker. A pen
 * click goes through viewModel.setPen, but the highlight ring reads the selectedPen string, so the
 * ring moves only when selectedPen changes. The pen settings popup does not open straight from the
 * click; it opens through a trigger flag and a LaunchedEffect.
 */
package app.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.dalneren.utils.painter
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.view.ColorPickerState
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.defaultUITheme

import app.mindmap.ui.DrawingTool
import app.mindmap.ui.Mind
import app.resources.Res
import app.resources.pen_ballpoint
import app.resources.pen_fountain
import app.resources.pen_marker
import app.resources.pen_pencil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content lambda of the pen property toolbar.
 *
 * Shows the pen selector icons (FountainPen, Pencil, BallpointPen, MarkPen)
 * with a [PenPopupContent] popup anchored to the fountain-pen icon, the color
 * list with its color picker popup, and the size items.
 */
class PenPropertyToolbarContent(
    val viewModel: Mind,
    val selectedPen: MutableState<String>,
    val isCollapsed: MutableState<Boolean>,
    val sliderPosition: MutableState<Int>,
    val toolOffset: MutableState<Float>,
    val showColorPicker: MutableState<Boolean>,
    val sizes: MutableState<List<Float>>,
    val selectedSize: MutableState<Float>,
    val selectedColor: MutableState<Color>,
    val scope: CoroutineScope,
) : @Composable () -> Unit {

    /**
     * Emits its children straight into whatever layout calls this lambda, so their order here is
     * their order in the toolbar.
     */
    @Composable
    override fun invoke() {
        // This is a plain local, not remembered, so it starts as null at each composition until
        // the fountain icon's positioning callback sets it again.
        var anchorCoordinates: LayoutCoordinates? = null
        // Set to true by the fountain click and reset by the effect, so each click changes the
        // effect key.
        val penSettingsTrigger = remember { mutableStateOf(false) }
        // The preference is read once and then remembered. If "show_pen_settings" is false or
        // missing, the settings popup never opens from this composable.
        val show = remember { mutableStateOf(SharedPreferences.default.getBoolean("show_pen_settings", false)) }
        // This drives the popup's visibility. The click sets it false and the effect sets it true,
        // so a click while the popup is open closes it and then reopens it.
        val showPenSettings = remember { mutableStateOf(false) }
        // The effect restarts only when the trigger value changes; it sets the trigger back to
        // false, so the next click runs the body again.
        LaunchedEffect(penSettingsTrigger.value) {
            // Opens the pen settings popup once the fountain-pen icon has been laid out.
            if (penSettingsTrigger.value && show.value && anchorCoordinates != null) {
                // This runs only when all three checks pass. If any one fails, the trigger is
                // still cleared below.
                showPenSettings.value = true
            }
            // Clearing the flag changes the key again, which restarts the effect with false; that
            // run only writes false again.
            penSettingsTrigger.value = false
        }
        // Each pen icon is 80% of a color circle. With a circle of 40.dp, the icon is 32.dp, and
        // the border padding below adds 4.dp.
        val btnSize = 0.8f * ColorCircleSize
        // Pen selector icons; the fountain pen carries the pen settings popup
        Box(contentAlignment = Alignment.TopStart) {
            // The fountain pen is the only icon that can open the settings popup, and its position
            // is recorded for the anchor check.
            Anchor(
                painter = painter(Res.drawable.pen_fountain),
                onClick = {
                    viewModel.setPen(DrawingTool.FountainPen)
                    showPenSettings.value = false
                    penSettingsTrigger.value = true
                },
                modifier = Modifier
                    .testTag("pen_fountain")
                    .onGloballyPositioned { anchorCoordinates = it }
                    .padding(bottom = defaultUITheme.padding)
                    .border(1.dp,
                        if (selectedPen.value == "FountainPen") defaultUITheme.primaryColor else Color.Transparent,
                        CircleShape)
                    .padding(0.1f * ColorCircleSize),
                color = defaultUITheme.iconColor,
                size = btnSize,
            )
            // The popup shares the TopStart box with the fountain icon, so it is placed relative
            // to that icon's corner.
            PopupView(
                PopupState(showPenSettings.value),
                onDismissRequest = { showPenSettings.value = false },
            ) {
                PenPopupContent(viewModel)
            }
        }
        // The pencil, ballpoint and marker icons only call setPen; none of them touches the
        // settings popup.
        Anchor(
            painter = painter(Res.drawable.pen_pencil),
            onClick = { viewModel.setPen(DrawingTool.Pencil) },
            modifier = Modifier
                .testTag("pen_pencil")
                .padding(bottom = defaultUITheme.padding)
                .border(1.dp,
                    if (selectedPen.value == "Pencil") defaultUITheme.primaryColor else Color.Transparent,
                    CircleShape)
                .padding(0.1f * ColorCircleSize),
            color = defaultUITheme.iconColor,
            size = btnSize,
        )
        // Its ring shows only when selectedPen equals "BallpointPen" exactly.
        Anchor(
            painter = painter(Res.drawable.pen_ballpoint),
            onClick = { viewModel.setPen(DrawingTool.BallpointPen) },
            modifier = Modifier
                .padding(bottom = defaultUITheme.padding)
                .border(1.dp,
                    if (selectedPen.value == "BallpointPen") defaultUITheme.primaryColor else Color.Transparent,
                    CircleShape)
                .padding(0.1f * ColorCircleSize),
            color = defaultUITheme.iconColor,
            size = btnSize,
        )
        // Its ring shows only when selectedPen equals "MarkPen" exactly.
        Anchor(
            painter = painter(Res.drawable.pen_marker),
            onClick = { viewModel.setPen(DrawingTool.MarkPen) },
            modifier = Modifier
                .testTag("pen_marker")
                .padding(bottom = defaultUITheme.padding)
                .border(1.dp,
                    if (selectedPen.value == "MarkPen") defaultUITheme.primaryColor else Color.Transparent,
                    CircleShape)
                .padding(0.1f * ColorCircleSize),
            color = defaultUITheme.iconColor,
            size = btnSize,
        )

        // Color list with its color picker popup
        ToolbarDivider(
            !isCollapsed.value,
            Modifier
                .padding(vertical = if (isCollapsed.value) 0.dp else defaultUITheme.padding)
                .padding(horizontal = if (!isCollapsed.value) 0.dp else defaultUITheme.padding)
        )
        // sliderPosition is used only as the first visible index at the first composition; later
        // changes do not scroll this state.
        val lazyListState = rememberLazyListState(sliderPosition.value)
        // Receives the box width from onSizeChanged.
        var size = remember { mutableStateOf(0f) }
        // Receives the box height, not a position, from onSizeChanged.
        var offset = remember { mutableStateOf(0f) }
        // This is read when an item is selected. When it is non-null, its element at index 1
        // becomes toolOffset.
        var center = remember { mutableStateOf<IntArray?>(null) }
        Box(
            modifier = Modifier.onSizeChanged {
                size.value = it.width.toFloat()
                offset.value = it.height.toFloat()
            },
            contentAlignment = Alignment.TopStart
        ) {
            // When the toolbar is expanded, the list's height is capped at three circles; when
            // collapsed, its width is. For 40.dp circles that cap is 120.dp.
            LazyColumnOrRow(
                isCollapsed.value,
                Modifier.then(
                    if (!isCollapsed.value) Modifier.height(3 * ColorCircleSize) else Modifier.width(3 * ColorCircleSize)
                ),
                lazyListState,
                onItemSelected = { index ->
                    scope.launch {
                        // The chosen index is stored before the picker opens, so the popup's
                        // animation below already uses the new index.
                        sliderPosition.value = index
                        center.value?.let { toolOffset.value = it[1].toFloat() }
                        // Opening the picker here shows the PopupView below, which reads this
                        // flag.
                        showColorPicker.value = true
                    }
                },
            )
        }

        // The picker state is seeded from viewModel.selectedColor once and is not rebuilt when
        // that value changes.
        val state = remember { mutableStateOf(ColorPickerState(viewModel.selectedColor)) }
        // The vertical animation value grows by about one twelfth per index: index 0 gives 0.4,
        // index 6 gives about 0.9 and index 12 about 1.4.
        PopupView(
            PopupState(showColorPicker.value, verticalAnimate = sliderPosition.value * 0.083333336F + 0.4F),
            onDismissRequest = { showColorPicker.value = false }
        ) {
            // The popup receives the same sliderPosition, toolOffset and list state, so it can
            // read and change what the list shows.
            ColorPickerPopupContent(sliderPosition, toolOffset, viewModel, state, showColorPicker, scope, lazyListState)
        }
        // This uses the same padding rule as the first divider. When expanded it is padded
        // vertically, and when collapsed it is padded horizontally.
        ToolbarDivider(
            !isCollapsed.value,
            Modifier
                .padding(vertical = if (isCollapsed.value) 0.dp else defaultUITheme.padding)
                .padding(horizontal = if (!isCollapsed.value) 0.dp else defaultUITheme.padding)
        )
        // Each size gets one slot, whose visibility follows isCollapsed. An empty list emits no
        // slots, and the index lets each item match its entry in the shared sizes list.
        sizes.value.forEachIndexed { index, s ->
            SizeCircleSlot(
                visible = isCollapsed.value,
                content = {
                    SizeItemContent(s, index, viewModel, selectedSize, selectedColor, sizes)
                }
            )
        }

        // A final gap of one theme padding unit ends the toolbar.
        Spacer(modifier = Modifier.height(1f * defaultUITheme.padding))
    }
}
