/*
 * Selects a pen color from a palette entry. Tapping the current index again only sets the
 * already-selected flag. A new index updates the shared selection, saves the index and color to
 * preferences, pushes the color to the view model and restarts the worker.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import com.dalneren.utils.dialog.Guide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PenColorSelectAction(
    private val index: Int,
    private val colorValue: Int,
    private val viewModel: Mind,
    private val guidePopup: CoroutineScope,
    private val selectedIndex: MutableState<Int>,
    private val alreadySelected: MutableState<Boolean>,
    private val coordinates: MutableState<LayoutCoordinates?>
) : () -> Unit
{
    override fun invoke() {
        if (selectedIndex.value == index) {
            alreadySelected.value = true
        } else {
            selectedIndex.value = index
            MindPreferences.getInstance().currentPenColorIndex = index
            MindPreferences.getInstance().penColor = colorValue
            viewModel.updatePenColor(colorValue)
            MindPreferences.getInstance().restartWorker()
            // Trigger color guide tutorial if applicable
            if (Guide.willShow("pen_color")) {
                // The guide task gets the stored coordinates and the already-selected flag, and
                // runs in the given scope.
                guidePopup.launch(block = PenColorGuideTask(coordinates, alreadySelected, null))
            }
        }
    }
}
