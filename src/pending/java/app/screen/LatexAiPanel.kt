/*
 * Shows a panel for editing a LaTeX prompt and viewing the rendered images. All of its state
 * belongs to the caller and arrives as MutableState values: prompt text, a generating flag, a
 * prompt image, a result image and a dialog flag. The panel reads and writes those values
 * directly. The clear icon resets the flag and both images, the text field and Paste write the
 * prompt, and Rewrite drops the result and raises the dialog flag. The bottom row passes the same
 * states on to PreviewCallback, ActionCallback and SubmitCallback.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.UtilsString
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.LittleTextButton
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.SimpleTextField
import com.dalneren.utils.view.TextButton
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.textFiledColors

import app.template.PreviewCallback
import app.screen.ActionCallback
import app.screen.SubmitCallback

@Composable
fun LatexAiPanel(
    prompt: MutableState<String>,
    horizontalPadding: Dp,
    isGenerating: MutableState<Boolean>,
    promptImage: MutableState<ImageBitmap?>,
    result: MutableState<ImageBitmap?>,
    showDialog: MutableState<Boolean>,
    onClose: () -> Unit,
    mind: Mind
) {
    // Captured during composition but only read inside the Paste click handler, so the clipboard
    // is read at the moment of the click.
    val clipboard = LocalClipboardManager.current
    // This remember has no keys, so the TextState is built once from the prompt text as it stood
    // on first composition. Later edits to prompt do not rebuild it.
    val projections = remember {
        mutableStateOf(
            TextState(
                prompt.value,
                defaultUITheme.textColor.toArgb(),
                textSize = defaultUITheme.textSize,
                maxLines = 1
            )
        )
    }

    // The whole panel clips to the theme radius and scrolls vertically, so the nested result
    // column below scrolls inside this outer scroll.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(defaultUITheme.radius))
            .background(defaultUITheme.baseBackgroundColor)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(defaultUITheme.scenePadding))
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Resets the generating flag and both images but leaves the prompt text untouched.
            // Clearing result also hides the result section below.
            PureIcon(
                painter(Res.drawable.clear),
                onClick = { isGenerating.value = false; promptImage.value = null; result.value = null }
            )
        }

        Row(
            modifier = Modifier.padding(horizontalPadding).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each keystroke goes straight into the caller's prompt state. weight(1F) gives the
            // field whatever width the two buttons beside it leave over.
            SimpleTextField(
                prompt.value,
                onValueChange = { prompt.value = it },
                modifier = Modifier.weight(1F).fillWidth(),
                label = { Text("LaTeX") },
                singleLine = false,
                maxLines = 8,
                colors = textFiledColors()
            )

            // The result is cleared before the dialog flag is set, so the old image disappears as
            // soon as the dialog opens.
            LittleTextButton(
                string(Strings.Rewrite),
                modifier = Modifier.clickable(
                    onClick = {
                        result.value = null
                        showDialog.value = true
                    }
                )
            )
            // Replaces the whole prompt rather than inserting at the cursor. If the clipboard
            // holds no text, getText returns null and the prompt becomes an empty string.
            LittleTextButton(
                string(Strings.Paste),
                modifier = Modifier.padding(start = defaultUITheme.padding).clickable(
                    onClick = {
                        prompt.value = clipboard.getText()?.text ?: ""
                    }
                )
            )
        }

        // The result section exists only while a result is set. The !! on result.value below
        // depends on this check made in the same composition.
        if (result.value != null) {
            BaseDivider(
                modifier = Modifier.padding(vertical = defaultUITheme.padding)
            )

            // This scroll state is remembered inside the conditional branch, so its position
            // resets each time the result section is removed and shown again.
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier.heightIn(200.dp).weight(1f).verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(defaultUITheme.padding)
                        .padding(horizontal = horizontalPadding)
                        .fillMaxWidth()
                        .heightIn(200.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        result.value!!,
                        "latex",
                        modifier = Modifier.background(Color.White)
                    )
                }
                // The prompt image appears only beneath a result. A prompt image set without a
                // result is not shown anywhere in this panel.
                if (promptImage.value != null) {
                    BaseDivider()
                    Row(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(defaultUITheme.padding)
                            .padding(horizontal = horizontalPadding)
                            .fillMaxWidth()
                            .heightIn(200.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            promptImage.value!!,
                            "latex",
                            modifier = Modifier.heightIn(200.dp).background(Color.White)
                        )
                    }
                }
            }
        }

        BaseDivider(
            modifier = Modifier.padding(vertical = defaultUITheme.padding)
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each button in this row takes weight 1f, so three or four buttons share the width
            // equally depending on the platform.
            TextButton(
                UtilsString.close(), modifier = Modifier.weight(1f),
                onClick = onClose
            )
            // Only the label changes between desktop and other platforms; both cases call
            // PreviewCallback with the dialog flag.
            TextButton(
                if (Utils.isDesktop()) string(Strings.ToImage) else string(Strings.Take),
                modifier = Modifier.weight(1f), onClick = {
                    PreviewCallback(showDialog)
                })
            // The Choose button is added only off desktop, which makes the row four equal buttons
            // there instead of three.
            if (!Utils.isDesktop()) {
                TextButton(
                    string(Strings.Choose),
                    modifier = Modifier.weight(1f),
                    onClick = { ActionCallback(showDialog) })
            }
            // Passes the mind together with the dialog, close, generating and prompt states to
            // SubmitCallback. The panel changes none of these itself on OK.
            TextButton(
                string(Strings.OK), modifier = Modifier.weight(1f), onClick = {
                    SubmitCallback(mind, showDialog, onClose, isGenerating, prompt)
                })
        }
    }
}
