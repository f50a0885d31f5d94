/*
 * Draws one cell of a lazy grid of colour-picker mode icons. The cell's icon is tinted with the
 * primary colour when modeState holds that entry's mode, and with the icon colour otherwise.
 * Tapping the cell runs SyncStateAction with the same mind, entry and modeState.
 */
package app.cardstyle

import action.ColorPickerMode
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import com.dalneren.utils.painter
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.PureIcon

class GridIconItemContent(
    private val entries: List<ColorIconItem>,
    private val mind: Mind,
    private val modeState: MutableState<ColorPickerMode>
) {
    @Composable
    operator fun invoke(gridItemScope: LazyGridItemScope, idx: Int) {
        // idx must lie within entries. Reading modeState.value below recomposes the cell whenever
        // the mode changes.
        val item = entries[idx]
        PureIcon(
            painter = painter(item.icon),
            modifier = Modifier.padding(3.dp),
            tint = if (modeState.value == item.mode) DefaultUITheme.primaryColor else DefaultUITheme.iconColor,
            onClick = remember(mind, item) { SyncStateAction(mind, item, modeState) }
        )
    }
}
