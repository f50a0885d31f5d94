/*
 * Renders a dialog-width column with an editable text field, paste and copy buttons, a divider and
 * the current image, then a bottom row with close and replace buttons. The initial latex string,
 * text and image seed three remembered states that persist while this composable stays in the
 * composition. The paste handler receives all three states, the copy handler receives the text
 * state, and the replace handler receives the latex and text states along with the view model and
 * history. The latex value is not displayed here; it reaches only the paste and replace handlers.
 */
package app.ui.editor

import actions.PasteHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.internal.selection.y_2
import androidx.compose.material3.zh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalClipboardManager
import com.dalneren.utils.UtilsString
import com.dalneren.utils.string
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.LittleTextButton
import com.dalneren.utils.view.SimpleTextField
import com.dalneren.utils.view.TextButton
import com.dalneren.utils.view.VerticalBaseSpace
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.dialogWidth
import com.dalneren.utils.view.textFiledColors
import app.mindmap.ui.Mind
import app.screen.SaveResultClick
import app.lazy.services.AppStringsAlt

class LatexResultContent(
    private val initialLatex: String,
    private val initialText: String,
    private val initialImage: ImageBitmap,
    private val viewModel: Mind,
    private val history: List<*>,
) {
    @Composable
    fun Content() {
        val clipboardManager = LocalClipboardManager.current
        // Each state is seeded once, on first composition, so a recomposition keeps the current
        // value instead of resetting it to the constructor argument.
        val latexState = remember { mutableStateOf(initialLatex) }
        val textState = remember { mutableStateOf(initialText) }
        val imageState = remember { mutableStateOf(initialImage) }
        Column(
            modifier = Modifier.dialogWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .padding(top = defaultUITheme.scenePadding)
                    .padding(horizontal = defaultUITheme.scenePadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Every edit is written straight into textState, so the copy and replace
                    // handlers see the latest typed text; weight(1.0f) gives the field whatever
                    // width the two buttons leave.
                    SimpleTextField(
                        value = textState.value,
                        onValueChange = { textState.value = it },
                        modifier = Modifier.weight(1.0f).padding(bottom = defaultUITheme.padding),
                        placeholder = TextFieldContentHolder.placeholder,
                        colors = textFiledColors(),
                    )
                    LittleTextButton(
                        text = AppStringsAlt.pasteLabel.value.string(),
                        modifier = Modifier.clickable(
                            onClick = remember { PasteHandler(textState, latexState, imageState) },
                        ),
                    )
                    LittleTextButton(
                        text = UtilsString.copy(),
                        modifier = Modifier.clickable(
                            onClick = remember(clipboardManager) { zh(2, clipboardManager, textState) },
                        ),
                    )
                }
                VerticalBaseSpace()
                BaseDivider()
                VerticalBaseSpace()
                // Reading imageState.value here makes this image recompose whenever the state is
                // given a new bitmap.
                Image(bitmap = imageState.value, contentDescription = "latex")
                VerticalBaseSpace()
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Both bottom buttons use weight(1.0f), so they split the row width evenly.
                TextButton(
                    text = UtilsString.close(),
                    modifier = Modifier.weight(1.0f),
                    onClick = remember { y_2(5) },
                )
                TextButton(
                    text = UtilsString.replace(),
                    modifier = Modifier.weight(1.0f),
                    onClick = remember(viewModel, history) {
                        SaveResultClick(viewModel, latexState, textState, history)
                    },
                )
            }
        }
    }
}
