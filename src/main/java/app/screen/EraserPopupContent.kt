/*
 * Composes the eraser popup, capped at 380.dp wide: a title, a switch seeded from the view model's
 * card-color enabled flag, a divider, and a labelled slider for eraser size. The switch reports
 * size changes through a listener that holds the same state the slider reads for its width. The
 * switch and slider values live in state remembered on first composition.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material3.r3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import app.resources.Res
import app.resources.eraser_popup_title
import app.resources.eraser_size_label
import app.resources.eraser_switch_label
import com.dalneren.utils.string
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.SwitchButton
import com.dalneren.utils.view.defaultUITheme

@Composable
fun ColumnScope.EraserPopupContent(viewModel: Mind) {
    // Seeded only on first composition, so later changes to cardColors.enabled do not reset it.
    // The change handler is given this same state object.
    val bgColorState = remember { mutableStateOf(viewModel.cardColors.enabled) }

    Column(modifier = Modifier.widthIn(max = 380.dp)) {
        PrimaryText(
            Res.string.eraser_popup_title.string(),
            Modifier.padding(defaultUITheme.padding * 2)
        )
        // Measured width of the switch row, reused as the slider width
        val reference = remember { mutableStateOf(10.dp) }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(defaultUITheme.padding * 1))
            SwitchButton(
                text = Res.string.eraser_switch_label.string(),
                checked = bgColorState.value,
                modifier = Modifier.onSizeChanged(remember { SizeChangedListener(reference, 1) }),
                onCheckedChange = remember(viewModel) { ColorChangeHandler(viewModel, bgColorState, 0) }
            )
        }
        BaseDivider()
        PrimaryText(
            Res.string.eraser_size_label.string(),
            Modifier.padding(horizontal = defaultUITheme.padding * 2)
                .padding(top = 2.dp)
        )
        // Read from preferences only on first composition. The slider's change callback is built
        // around this state.
        val eraserThickness = remember { mutableStateOf(MindPreferences.getInstance().eraserSize) }

        // The stored size is scaled by 100 onto the 0..100 range, so a stored 0.25 puts the thumb
        // at 25. The width comes from the switch-row reference, which is 10.dp until the size
        // listener writes to it.
        Slider(
            value = eraserThickness.value * 100,
            colors = SliderDefaults.colors(
                thumbColor = defaultUITheme.primaryColor,
                activeTrackColor = defaultUITheme.primaryColor,
                inactiveTrackColor = defaultUITheme.secondaryTextColor
            ),
            valueRange = 0f..100f,
            modifier = Modifier.width(reference.value).height(40.dp)
                .padding(horizontal = defaultUITheme.padding * 2),
            onValueChange = remember { r3_2(eraserThickness, 3) }
        )
    }
}
