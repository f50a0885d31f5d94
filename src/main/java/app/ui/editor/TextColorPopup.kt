/*
 * Shows a dark-mode ColorPicker for text color that opens on the given color's ARGB value. Unlike
 * the highlight popup, it sets no secondary-color flag, installs PointerTapHandler, and builds its
 * callbacks from ShadowSizeListener with mode 2 and o2_2 with mode 7.
 */
package app.ui.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.o2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.ShadowSizeListener
import com.dalneren.utils.view.TextState
import com.mohamedrejeb.richeditor.model.RichTextState

@Composable
fun ColumnScope.TextColorPopup(
    color: Color,
    toolbarState: RichTextState,
    textState: TextState,
    visibleState: MutableState<Boolean>,
) {
    ColorPicker(
        initialColor = color.toArgb(),
        isTextColor = true,
        isDarkMode = true,
        modifier = Modifier.pointerInput(Unit, PointerTapHandler.instance),
        onColorChange = remember(toolbarState, textState) {
            // Kept in remember keyed on both states, so a new listener is built only when
            // toolbarState or textState changes.
            ShadowSizeListener(
                2,
                toolbarState,
                textState
            )
        },
        onDismiss = remember { o2_2(visibleState, 7) },
    )

}
