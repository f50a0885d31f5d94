/*
 * Fills a popup column with a ColorPicker seeded from the given colour as ARGB. Picks go to a
 * handler built from the rich-text state and hex field, and dismissal goes to a handler holding
 * the open flag. Both handlers are remembered, and the pick handler is rebuilt only when those two
 * states change.
 */
package app.cardstyle

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput

import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.TextState

import richtext.RichTextState

@Composable
internal fun ColumnScope.ColorPickerPopupContent(
    color: Color,
    pickerState: RichTextState,
    hexText: TextState,
    openState: MutableState<Boolean>
) {
    // The empty tap detector keeps taps on the picker from reaching whatever lies beneath it.
    ColorPicker(
        argb = color.toArgb(),
        magicMode = false,
        showPropertySwitch = true,
        modifier = Modifier.pointerInput(Unit) { detectTapGestures { } },
        showExtendedSection = true,
        onPick = remember(pickerState, hexText) { widgetStateOnPick(pickerState, hexText) },
        onDismissRequest = remember { PopupDismissHandler(openState = openState) }
    )
}
