/*
 * Shows a Compose material AlertDialog as the content of a GlobalAlertDialog, built from an
 * optional title, message, custom body and up to two buttons. content() wraps the title and
 * message in centered boxes only when they are set, and the dialog's text slot stacks the message
 * above the body. Every close path (outside tap, dismiss button, confirm button) first runs its
 * optional callback and then sets the inherited composeShowDialog to false. Back press never
 * closes the dialog, and outside taps close it only while dismissOutside is true.
 */
package com.dalneren.utils.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.dalneren.utils.string
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.cancel
import com.dalneren.utils.utils.generated.resources.confirm
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme

/**
 * Every parameter is optional. With both button flags false, the dialog still draws a divider
 * under the content, followed by a button row of zero height.
 */
internal class MessageAlertDialog(
    val title: String? = null,
    val message: String? = null,
    val dialogWidth: Dp? = null,
    val body: @Composable (() -> Unit)? = null,
    val showConfirmButton: Boolean = false,
    val confirmText: String? = null,
    val clickConfirm: (() -> Unit)? = null,
    val showDismissButton: Boolean = false,
    val dismissText: String? = null,
    val clickDismiss: (() -> Unit)? = null,
    val dismissOutside: Boolean = true,
    val dismiss: (() -> Unit)? = null
) : GlobalAlertDialog() {

    @Composable
    override fun content() {
        LocalDensity.current.density
        // Fallback width, applied by Modifier.width at the end of content() when dialogWidth is
        // null.
        val defaultWidthDp = 380.dp

        // title
        val composeTitle: @Composable (() -> Unit)? = if (title != null) ({
            // The title slot lambda exists only when title is non-null; otherwise null is passed
            // and AlertDialog gets no title content.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding( defaultUITheme.edgePadding),
                contentAlignment = Alignment.Center
            ) {
                PrimaryText(
                    text = title,
                    textAlign = TextAlign.Center,
                    fontSize = defaultUITheme.titleTextSize
                )
            }
        }) else null

        /*
         properties:显示后是否可以消失，和视图外点击是否消失
         */
        val dialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = this.dismissOutside)

        // Declared without an initializer; each branch below assigns it exactly once, so it stays
        // a val.
        val composeText: @Composable (() -> Unit)?
        if (message != null){
            // The message gets a top gap only below a title. With no title it starts flush, since
            // nothing sits above it.
            val topPadding: Dp = when(title){
                null -> 0.dp
                else -> defaultUITheme.padding
            }
            composeText = ({
                // The bottom padding is always one theme padding, and the sides get twice the
                // theme padding each.
                Box(Modifier.fillMaxWidth().padding(top = topPadding).padding(bottom = defaultUITheme.padding).padding(horizontal=defaultUITheme.padding * 2), contentAlignment = Alignment.Center ){
                    PrimaryText(message, textAlign = TextAlign.Center)
                }
            })
        } else {
            composeText = null
        }

        // The button row height is 0.dp when neither button is shown; otherwise it is four
        // paddings plus twice textSize. For example, with padding 8.dp and textSize 14.dp, that is
        // 32 + 28 = 60.dp.
        AlertDialog(
            backgroundColor = defaultUITheme.dialogBackgroundColor,
            onDismissRequest = remember(this) {{
                // The callback is remembered with the dialog instance as key, so it is rebuilt
                // only when a different MessageAlertDialog is shown. It runs on outside taps only
                // when dismissOutside is true.
                dismiss?.invoke()
                composeShowDialog.value = false
            }},
            properties = dialogProperties,
            title = composeTitle,
            buttons = {
                val buttonHeight = if (!this.showDismissButton && !this.showConfirmButton) 0.dp else defaultUITheme.padding * 4 + defaultUITheme.textSize * 2
                HorizontalDivider(modifier = Modifier.fillMaxWidth().height(1.dp).background(defaultUITheme.lineColor))
                Row(
                    modifier = Modifier.padding(start = 0.dp, end = 0.dp).height(buttonHeight),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The dismiss button comes before the confirm button. Each has weight 1f, so a
                    // single button fills the row and two buttons split it evenly.
                    if (this@MessageAlertDialog.showDismissButton) {
                        Button(
                            onClick = remember(this@MessageAlertDialog) {{
                                // The caller's handler runs before the dialog is hidden, so it
                                // still sees the dialog as shown.
                                clickDismiss?.invoke()
                                composeShowDialog.value = false
                            }},
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            colors = ButtonDefaults.outlinedButtonColors(defaultUITheme.dialogButtonColor),
                        ) {
                            // A null dismissText falls back to the cancel string resource.
                            val activeDismissText = dismissText ?: string(Res.string.cancel)
                            PrimaryText(
                                modifier = Modifier.fillMaxHeight().padding(top = defaultUITheme.padding),
                                text = activeDismissText,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    if (this@MessageAlertDialog.showConfirmButton) {
                        Button(
                            onClick = remember(this@MessageAlertDialog) {{
                                // Same order as the dismiss button: the caller's handler runs
                                // first, then the dialog hides itself.
                                clickConfirm?.invoke()
                                composeShowDialog.value = false
                            }},
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            colors = ButtonDefaults.outlinedButtonColors(defaultUITheme.dialogButtonColor),
                        ) {
                            // A null confirmText falls back to the confirm string resource.
                            val activeConfirmText = confirmText ?: string(Res.string.confirm)
                            PrimaryText(
                                modifier = Modifier.fillMaxHeight().padding(top = defaultUITheme.padding),
                                text = activeConfirmText,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            },
            text = {
                composeText?.invoke()
                body?.invoke()
            },
            shape = RoundedCornerShape(defaultUITheme.dialogRadius * 2),
            modifier = Modifier.width(dialogWidth ?: defaultWidthDp),
            contentColor = defaultUITheme.dialogBackgroundColor
        )
    }
}
