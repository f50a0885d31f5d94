/*
 * Composable that lays out the eraser toolbar's controls straight into the caller's layout, with
 * no container of its own. The eraser and clear buttons share eraserSelected: one sets it to true,
 * the other to false, and their colours are inverse, so only the active mode is highlighted. A
 * third button flips popupVisible, which shows the PopupView; the popup's dismiss callback sets it
 * back to false. The divider's orientation and padding follow expanded, and each colour circle
 * gets the shared values and selectedIndex states.
 */
package app.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import com.dalneren.utils.painter
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.defaultUITheme
import app.resources.Res.drawable as Drawables
import app.resources.clearIcon
import app.resources.deleteIcon
import app.resources.eraserIcon
/**
 * Eraser toolbar content: two mode buttons, a button that opens a popup for the [model],
 * a divider and one colour circle item per entry of [values].
 */
@Composable
fun EraserToolbarContent(
    eraserSelected: MutableState<Boolean>,
    popupVisible: MutableState<Boolean>,
    model: Mind,
    expanded: MutableState<Boolean>,
    values: MutableState<List<Number>>,
    selectedIndex: MutableState<Int?>
) {
    // With 0.1 padding on each side, each button takes 0.8 + 2 × 0.1 = 1.0 iconSize overall,
    // before the theme's bottom padding. For example, iconSize 40dp gives a 32dp button with 4dp
    // on each side.
    val buttonSize = iconSize * 0.8f
    val padding = iconSize * 0.1f

    // The eraser uses the primary colour while selected and the icon colour otherwise.
    val eraserColor = if (eraserSelected.value) defaultUITheme.primaryColor else defaultUITheme.iconColor
    // The remembered lambda stays the same instance across recompositions, but it writes through
    // the captured MutableState, so it always acts on the current state.
    IconButton(
        painter(Drawables.eraserIcon),
        remember { { eraserSelected.value = true } },
        Modifier.padding(bottom = defaultUITheme.padding).padding(padding),
        eraserColor,
        size = buttonSize
    )

    IconButton(
        painter(Drawables.clearIcon),
        remember { { eraserSelected.value = false } },
        Modifier.testTag("eraser_clear").padding(bottom = defaultUITheme.padding).padding(padding),
        if (!eraserSelected.value) defaultUITheme.primaryColor else defaultUITheme.iconColor,
        size = buttonSize
    )

    // TopStart anchors the popup at the button's top-left corner, and the offset then moves it by
    // -1.5 iconSize; for example, iconSize 40dp gives -60dp.
    Box(contentAlignment = Alignment.TopStart) {
        // Tapping again while the popup is open closes it.
        IconButton(
            painter(Drawables.deleteIcon),
            remember { { popupVisible.value = !popupVisible.value } },
            Modifier.testTag("eraser_more").padding(bottom = defaultUITheme.padding).padding(padding),
            size = buttonSize
        )
        // The popup is shifted to the left of the button.
        PopupView(
            PopupState(popupVisible.value),
            remember { { popupVisible.value = false } },
            offset = DpOffset(-iconSize * 1.5f, 0.dp)
        ) {
            // The popup content is composed only while popupVisible is true.
            EraserPopupContent(model)
        }
    }

    // One colour circle item per value
    Spacer(Modifier.height(defaultUITheme.padding * 1.0f))
    // Collapsed, the divider gets vertical padding only; expanded, it gets horizontal padding
    // only.
    ToolbarDivider(
        isHorizontal = !isExpandedState(expanded),
        modifier = Modifier
            .padding(vertical = if (expanded.value) 0.dp else defaultUITheme.padding)
            .padding(horizontal = if (!expanded.value) 0.dp else defaultUITheme.padding)
    )
    // Each Number is converted to Float, and the index goes with the shared states so each circle
    // can refer to its own entry. An empty list yields no circles, only the divider and spacers.
    values.value.forEachIndexed { index, value ->
        ColorCircleItem(
            expanded.value,
            content = EraserColorCircleComposable(value.toFloat(), index, values, selectedIndex)
        )
    }
    Spacer(Modifier.height(defaultUITheme.padding * 1.0f))
}
