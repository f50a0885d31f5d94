/*
 * Shows a dark-mode ColorPicker, flagged as a secondary text color, that opens on the given
 * color's ARGB value. Color changes go to a1_2 with mode 3 and both states, and dismissal goes to
 * a handler that holds visibleState.
 */
package app.ui.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.ColorPickerDismissHandler
import com.dalneren.utils.view.TextState
import com.mohamedrejeb.richeditor.model.RichTextState

@Composable
fun ColumnScope.HighlightColorPopup(
    color: Color,
    toolbarState: RichTextState,
    textState: TextState,
    visibleState: MutableState<Boolean>,
) {
    // The change callback is remembered against both states and rebuilt when either one changes.
    // The dismiss handler has no keys, so it keeps the first visibleState it saw.
    ColorPicker(
        initialColor = color.toArgb(),
        isTextColor = true,
        isSecondaryColor = true,
        isDarkMode = true,
        modifier = Modifier.pointerInput(Unit, PointerLongPressHandler.instance),
        onColorChange = remember(toolbarState, textState) { a1_2(3, toolbarState, textState) },
        onDismiss = remember { ColorPickerDismissHandler(visibleState, 1) },
    )

}
