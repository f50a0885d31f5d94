package com.dalneren.utils.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.TextButton
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.dialogBackground
import com.dalneren.utils.view.dialogWidth

/** True while the pop dialog shows; false closes it. */
val composeShowPopDialog = mutableStateOf(false)

/** The options of the pop dialog shown last. */
var globalPopDialogConfig = PopDialogConfig()

/**
 * The body of the dialog shown now; showPopDialog replaces it, so only one dialog body lives at a
 * time.
 */
private val popDialogBody = mutableStateOf<@Composable () -> Unit>({})

/**
 * Shows [content] in the pop dialog over the whole window, in place of the one shown before.
 */
fun showPopDialog(cfg: PopDialogConfig = PopDialogConfig(), content: @Composable () -> Unit) {
    // Config and body are set before the flag turns true, so the dialog does not show with the
    // options of the one before.
    globalPopDialogConfig = cfg
    popDialogBody.value = content
    composeShowPopDialog.value = true
}

/**
 * Only hides the dialog: the body and config stay until the next showPopDialog, so the fade-out
 * still draws the old content.
 */
fun dismissPopDialog() {
    composeShowPopDialog.value = false
}

/** The body of the pop dialog: the content, on the dialog background unless the config says not. */
@Composable
fun popDialog() {
    // The config is a plain var, not state, so a change to it alone does not recompose this box.
    val config = globalPopDialogConfig
    Box(
        modifier = Modifier
            .then(if (config.fullscreen) Modifier.fillMaxSize() else Modifier.dialogWidth())
            .then(if (config.edgePadding) Modifier.padding(defaultUITheme.scenePadding) else Modifier)
            .then(if (config.defaultBackground) Modifier.dialogBackground() else Modifier)
            .noRippleClickable { }, // a click on the dialog itself does not reach the shade
    ) {
        popDialogBody.value()
    }
}

/** Where the pop dialog appears: put over the content of the window. */
@Composable
fun PopDialog() {
    // The shade fills the window at 30% black and fades in and out together with the dialog.
    AnimatedVisibility(
        visible = composeShowPopDialog.value,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)),
    ) {
        popDialogContent()
    }
}

/**
 * A message with a confirm button and, with [showCancel], a cancel button, in the pop dialog.
 * A button closes the dialog unless its dismissOn flag is false.
 */
fun showPopMessageDialog(
    title: String? = null,
    message: String,
    confirmText: String? = null,
    cancelText: String? = null,
    showCancel: Boolean = false,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    onDismiss: (() -> Unit)? = null,
    dismissOnConfirm: Boolean = true,
    dismissOnCancel: Boolean = true,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
) {
    // Only the outside-click, back-key and dismiss options are passed; the rest keep
    // PopDialogConfig's defaults.
    showPopDialog(
        PopDialogConfig(
            dismissOutside = dismissOnClickOutside,
            dismissByBackKey = dismissOnBackPress,
            dismiss = onDismiss,
        )
    ) {
        Column(Modifier.padding(defaultUITheme.scenePadding)) {
            title?.let {
                TitleText(it, Modifier.fillMaxWidth().padding(bottom = defaultUITheme.padding * 2), textAlign = TextAlign.Center)
            }
            PrimaryText(message, Modifier.fillMaxWidth().padding(bottom = defaultUITheme.padding * 2))
            Row(Modifier.fillMaxWidth()) {
                // Cancel comes first so it sits left of confirm; both buttons take equal width by
                // weight.
                if (showCancel) {
                    TextButton(cancelText ?: "Cancel", Modifier.weight(1f)) {
                        // The callback runs even when dismissOnCancel is false; closing is then
                        // left to the caller.
                        onCancel()
                        if (dismissOnCancel) dismissPopDialog()
                    }
                }
                TextButton(confirmText ?: "OK", Modifier.weight(1f), defaultUITheme.primaryColor) {
                    // The callback runs before the dialog closes.
                    onConfirm()
                    if (dismissOnConfirm) dismissPopDialog()
                }
            }
        }
    }
}

/**
 * The message dialog of a permission prompt: confirm runs [permissionCallback] (the system prompt),
 * the other button [fileChoice]; [addTimestamp] and [allowLink] change nothing in this dialog.
 */
fun showPopMessageDialog(
    title: String?,
    msg: String,
    addTimestamp: Boolean,
    allowLink: Boolean,
    permissionCallback: () -> Unit,
    fileChoice: () -> Unit,
) = showPopMessageDialog(title = title, message = msg, showCancel = true, onConfirm = permissionCallback, onCancel = fileChoice)
