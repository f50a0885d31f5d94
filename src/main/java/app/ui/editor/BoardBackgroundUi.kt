/*
 * Shows a horizontally scrollable row with one square canvas swatch per BackgroundType, in the
 * order of BackgroundType.values(). The swatch equal to currentType is drawn as selected. Tapping
 * a swatch reports its type through onTypeChange, and the caller is expected to pass that type
 * back as currentType. GridCanvasDrawer does the drawing, and value sets the side length of each
 * swatch.
 */
package app.ui.editor

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.BackgroundType
import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.view.getDefaultUITheme

@Composable
fun BoardBackgroundStylePicker(
    currentType: BackgroundType,
    onTypeChange: (BackgroundType) -> Unit,
    modifier: Modifier = Modifier,
    value: Dp = 50.dp,
) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each swatch gets full theme padding on its sides and half of it above and below.
        BackgroundType.values().forEach { entry ->
            BoardBackgroundTypeItem(
                type = entry,
                selected = entry == currentType,
                value = value,
                modifier = Modifier
                    .padding(horizontal = getDefaultUITheme().padding)
                    .padding(vertical = getDefaultUITheme().padding / 2),
                onClick = { onTypeChange(entry) }
            )
        }
        // Adds one theme-padding gap after the last swatch so the row's end has room when
        // scrolled.
        Spacer(Modifier.size(getDefaultUITheme().padding))
    }
}

@Composable
fun BoardBackgroundTypeItem(
    type: BackgroundType,
    selected: Boolean,
    value: Dp,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The draw lambda is remembered with selected and type as keys, so a new GridCanvasDrawer is
    // built only when one of them changes.
    Canvas(
        modifier = modifier
            .size(value)
            .noRippleClickable { onClick() },
        onDraw = remember(selected, type) { GridCanvasDrawer(selected, type)::invoke }
    )
}
