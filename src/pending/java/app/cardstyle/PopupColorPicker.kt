package app.cardstyle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.mindmap.ui.Mind
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.defaultUITheme

/**
 * Holds the popup's shared states; the picker reads colorState and its handlers write back through
 * the same MutableStates.
 */
class PopupColorPicker(
    val state: Mind,
    val colorState: MutableState<Int>,
    val expandedState: MutableState<Boolean>,
    val selectedState: MutableState<Int>,
    ) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column {
            val color = colorState.value
            ColorPicker(
                color,
                showAlpha = true,
                onSelectionChange = remember(state) {
                    SelectionChangeHandler(
                        state,
                        expandedState,
                        colorState,
                    )
                },
                onSliderChange = remember(color, state) {
                    SliderChangeHandler(
                        state,
                        color,
                        expandedState,
                        colorState,
                        selectedState,
                    )
                },
            )
            Divider(color = defaultUITheme.dividerColor)
        }
    }
}
