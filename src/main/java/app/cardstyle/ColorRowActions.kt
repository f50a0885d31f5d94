package app.cardstyle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import app.mindmap.ui.Mind
import com.dalneren.utils.dialog.Guide
import com.dalneren.utils.dialog.GuideConfig
import com.dalneren.utils.stringBlock
import com.dalneren.utils.utils.generated.resources.getGuideColorPickerEntry
import com.dalneren.utils.view.ColorPickerState
import com.dalneren.utils.view.MutableStateAction
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// The colour row of the shape toolbar (ColorItemContent's circles), written from its calls.

/**
 * A tap on the circle of [color] at [colorIndex]: the picked circle ([selectedIndexState]) opens
 * its picker popup ([colorsScreenState]); another becomes the picked one, the colour the shape
 * tool draws with from now on ([colorIndexState]), kept in the shape settings.
 */
class SelectColorAction(
    private val colorIndex: Int,
    private val mind: Mind,
    private val color: Int,
    private val selectedIndexState: MutableState<Int>,
    private val colorsScreenState: MutableState<Boolean>,
    private val colorIndexState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // A second tap on the picked circle only opens its popup; the colour and settings stay as
        // they are.
        if (selectedIndexState.value == colorIndex) {
            colorsScreenState.value = true
            return
        }
        selectedIndexState.value = colorIndex
        // colorIndexState receives the colour value itself, while the settings below keep the
        // circle's index.
        colorIndexState.value = color
        val shape = mind.currentShape()
        shape.color = color
        // The current shape is changed and handed back through updateShape.
        mind.updateShape(shape)
        val config = mind.userConfig
        // The index is kept in the user settings, and apply persists it.
        config.shapeConfig.strokeColorIndex = colorIndex
        config.apply()
    }
}

/** A circle of the colour row laid out: the picked one ([index] of [selected]) shows the colour picker's guide once. */
class OnLayoutChanged(private val selected: MutableState<Int>, private val index: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Only the picked circle shows the guide, and only while the guide for this key is still
        // due.
        if (index != selected.value || !Guide.willShow("shape_color_picker")) return
        // The guide points at this circle's laid-out coordinates.
        Guide.show(coordinates, GuideConfig().apply {
            key = "shape_color_picker"
            text = getGuideColorPickerEntry().stringBlock()
        })
    }
}

/** A circle's picker popup dismissed: its shown flag ([state]) is cleared. */
class DismissPopupAction(state: MutableState<Boolean>) : () -> Unit by MutableStateAction(state, 0)

/**
 * The picker popup of a circle of the colour row: ShapeToolbarPopupContent for the circle at
 * [idx] of the row's colours ([selectedIndexState]), its picker starting at [colorSelectedIdx].
 */
@Composable
fun ColumnScope.PopupContent(
    colorSelectedIdx: Int,
    colorIndex: Int,
    mind: Mind,
    idx: Int,
    selectedIndexState: MutableState<List<Int>>,
    colorsScreenState: MutableState<Boolean>,
    colorIndexState: MutableState<Int>,
    scope: CoroutineScope,
    selectedIndex: MutableState<Int>,
    listState: Ref.ObjectRef<LazyListState>,
) {
    /**
     * The picker state is rebuilt only when colorSelectedIdx changes.
     */
    val pickerState = remember(colorSelectedIdx) { mutableStateOf(ColorPickerState(colorSelectedIdx)) }
    /**
     * Rebuilt when idx, mind or colorSelectedIdx change. The other states are captured at the
     * first build, so new state objects passed in later are not seen.
     */
    val content = remember(idx, mind, colorSelectedIdx) {
        ShapeToolbarPopupContent(
            colorSelectedIdx, idx, mind, colorIndex, pickerState, selectedIndexState, colorsScreenState,
            colorIndexState, scope, selectedIndex, listState,
        )
    }
    content(this)
}
