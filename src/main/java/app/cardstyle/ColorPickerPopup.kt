/*
 * Shows a color picker that starts from the given color and is laid out in a column. While the
 * color changes, each ARGB value is passed to textState.applyColor together with richTextState.
 * The final pick is stored in the shared selectedColor state.
 */
package app.cardstyle

import androidx.compose.foundation.gestures.detectDragGestures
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
import com.mohamedrejeb.richeditor.model.RichTextState

@Composable
private fun ColumnScope.ColorPickerPopup(
    color: Color,
    textState: RichTextState,
    richTextState: TextState,
    selectedColor: MutableState<Color>,
) {
    // The change callback is remembered per textState and richTextState pair. The select callback
    // is remembered without keys, so it keeps the selectedColor it first captured.
    ColorPicker(
        color.toArgb(),
        showHex = false,
        showAlpha = true,
        modifier = Modifier.pointerInput(Unit) {
            // consume drag gestures inside the picker
            detectDragGestures { _, _ -> /* consume */ }
        },
        showPresets = true,
        selectFont = true,
        onColorChange = remember(textState, richTextState) {
            { argb: Int -> textState.applyColor(argb, richTextState) }
        },
        onSelect = remember { { argb: Int -> selectedColor.value = Color(argb) } },
    )
}
