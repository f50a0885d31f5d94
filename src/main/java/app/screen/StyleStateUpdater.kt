/*
 * Switches the pen style to the given type: it loads that type's color, stroke width, color list,
 * stroke list and current indices from MindPreferences into the UI states, then applies the color
 * and width to the mind.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences

class StyleStateUpdater(
    private val type: String,
    private val mind: Mind,
    private val typeState: MutableState<String>,
    private val penColorState: MutableState<Int>,
    private val penStrokeWidthState: MutableState<Float>,
    private val penColorsState: MutableState<List<Int>>,
    private val colorIndexState: MutableState<Int>,
    private val penStrokeWidthsState: MutableState<List<Float>>,
    private val strokeIndexState: MutableState<Int>
) {
    operator fun invoke() {
        typeState.value = type
        penColorState.value = MindPreferences.instance.getPenColor(type)
        penStrokeWidthState.value = MindPreferences.instance.getPenStrokeWidth(type)
        penColorsState.value = MindPreferences.instance.getPenColors(type)
        // Only "MarkPen" reads its indices from markPenInfo; every other type shares the general
        // current pen indices.
        colorIndexState.value = if (type == "MarkPen") MindPreferences.instance.markPenInfo.currentColorIndex else MindPreferences.instance.currentPenColorIndex
        penStrokeWidthsState.value = MindPreferences.instance.getPenStrokeWidths(type)
        strokeIndexState.value = if (type == "MarkPen") MindPreferences.instance.markPenInfo.currentStrokeIndex else MindPreferences.instance.currentPenStrokeIndex
        
        // Copied from the states just set, so the mind gets the same values the UI shows.
        mind.penColor = penColorState.value
        mind.penWidth = penStrokeWidthState.value
    }
}
