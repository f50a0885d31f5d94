package app.cardstyle

import action.ColorPickerMode
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import org.jetbrains.compose.resources.DrawableResource

/** One cell of the shape toolbar's type grid (GridIconItemContent): its icon and the shape type it picks. */
class ColorIconItem(val icon: DrawableResource, val mode: ColorPickerMode)

/** A tap on a cell of the type grid (GridIconItemContent): the shape tool draws that type from now on, and the grid marks it. */
class SyncStateAction(
    private val mind: Mind,
    private val item: ColorIconItem,
    private val modeState: MutableState<ColorPickerMode>,
) : () -> Unit {
    override fun invoke() {
        // The type applies to shapes drawn from now on. The grid's mark follows from modeState.
        mind.gestureHandler.shapeTool.type = item.mode
        modeState.value = item.mode
    }
}
