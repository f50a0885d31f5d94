/*
 * Replaces one stroke color slot with the picked color, puts that color on the view model's
 * current shape, and saves the edited list with selectionIndex to the shape config.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import com.dalneren.utils.misc.safeList

class ColorChangeAction(
    private val index: Int,
    private val viewModel: app.mindmap.ui.Mind,
    private val selectionIndex: Int,
    private val colors: MutableState<List<Int>>,
    private val dirtyState: MutableState<Boolean>,
    private val selectedState: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(newColor: Int) {
        val colorList = colors.value.safeList()
        // index must lie within the list, or set throws.
        colorList[index] = newColor
        colors.value = colorList
        dirtyState.value = false
        
        val pen = viewModel.currentShape()
        pen.color = newColor
        viewModel.updateShape(pen)
        selectedState.value = newColor
        
        val undoData = viewModel.userConfig.shapeConfig
        // The stored stroke index is selectionIndex, which may differ from the edited index.
        undoData.strokeColorIndex = selectionIndex
        undoData.strokeColors = colorList
        
        viewModel.userConfig.apply()
    }
}
