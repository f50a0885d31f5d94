/*
 * Shows app-wide dialogs by keeping one visibility flag and one current dialog object in Compose
 * state. The show functions replace the dialog object and set the flag, and alertDialog() draws
 * whatever object is current. Two Modifier extensions let dialog content block nested scrolling
 * along one axis.
 */
package com.dalneren.utils.dialog

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity

/**
 * Set to true by each show function below; nothing in this file sets it back to false.
 */
var composeShowDialog = mutableStateOf(false)


@Composable
fun alertDialog() {
    // Draws the current dialog's content without reading composeShowDialog, so the caller decides
    // when to call this.
    globaleAlertDialog.value.content()
}


val globaleAlertDialog = mutableStateOf(GlobalAlertDialog())

/**
 * The given dialog replaces any dialog that is already showing; earlier dialogs are not queued.
 */
fun showAlertDialog(dialog: GlobalAlertDialog) {
    composeShowDialog.value = true
    globaleAlertDialog.value = dialog
}

fun showMessageDialog(
    title: String? = null,
    message: String,
    dialogWidth: Dp?=null,
    showConfirmButton: Boolean = false,
    confirmText: String? = null,
    clickConfirm: (() -> Unit)? = null,
    showDismissButton: Boolean = false,
    dismissText: String? = null,
    clickDismiss: (() -> Unit)? = null,
    dismissOutside: Boolean = true,
    dismiss: (() -> Unit)? = null
) {
    // Has no body argument, so the constructor's default body is used and the text message is
    // shown.
    globaleAlertDialog.value = MessageAlertDialog(
        title,
        message,
        dialogWidth,
        showConfirmButton = showConfirmButton,
        confirmText = confirmText,
        clickConfirm = clickConfirm,
        showDismissButton = showDismissButton,
        dismissText = dismissText,
        clickDismiss = clickDismiss,
        dismissOutside = dismissOutside,
        dismiss = dismiss,
    )
    composeShowDialog.value = true
}

fun showDialog(
    title: String? = null,
    body: @Composable () -> Unit,
    dialogWidth: Dp?=null,
    showConfirmButton: Boolean = false,
    confirmText: String? = null,
    clickConfirm: (() -> Unit)? = null,
    showDismissButton: Boolean = false,
    dismissText: String? = null,
    clickDismiss: (() -> Unit)? = null,
    dismissOutside: Boolean = true, // dismiss by touching outside dialog?
    dismiss: (() -> Unit)? = null
) {
    // Arguments are positional: the fourth constructor parameter receives the composable body, and
    // the message is null because the body takes its place.
    globaleAlertDialog.value = MessageAlertDialog(
        title,
        null,
        dialogWidth,
        body,
        showConfirmButton,
        confirmText,
        clickConfirm,
        showDismissButton,
        dismissText,
        clickDismiss,
        dismissOutside,
        dismiss,
    )
    composeShowDialog.value = true
}

@Composable
fun noFilledButton(color: Color): ButtonColors {
    // outlinedButtonColors takes the background colour as its first parameter, so the given colour
    // fills the button.
    return ButtonDefaults.outlinedButtonColors(color)
}

// disable scrolling in Dialog
private val HorizontalScrollConsumer = object : NestedScrollConnection {
    // onPreScroll returns the part the parent consumes: all horizontal delta is taken and vertical
    // delta passes to the child, so only vertical scrolling reaches the content.
    override fun onPreScroll(available: Offset, source: NestedScrollSource) = available.copy(y = 0f)
    override suspend fun onPreFling(available: Velocity) = available.copy(y = 0f)
}
private val VerticalScrollConsumer = object : NestedScrollConnection {
    // Mirror of the connection above: vertical delta is consumed and horizontal delta passes
    // through.
    override fun onPreScroll(available: Offset, source: NestedScrollSource) = available.copy(x = 0f)
    override suspend fun onPreFling(available: Velocity) = available.copy(x = 0f)
}

/**
 * With disabled = false the modifier is returned unchanged.
 */
fun Modifier.disabledHorizontalPointerInputScroll(disabled: Boolean = true): Modifier =
    if (disabled) nestedScroll(HorizontalScrollConsumer) else this

fun Modifier.disabledVerticalPointerInputScroll(disabled: Boolean = true): Modifier =
    if (disabled) nestedScroll(VerticalScrollConsumer) else this
