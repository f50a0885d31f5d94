package com.dalneren.utils.dialog

import app.resources.Res
import app.resources.cancel
import app.resources.confirm
import com.dalneren.utils.stringBlock

// The confirm form of the message dialog that the bookshelf's delete asks with
/**
 * Shows [message] with a confirm button that runs [onConfirm] and, with [isCancelVisible], a
 * cancel button. The alert dialog has no third button; [isThirdButtonVisible] is taken for the
 * callers' form only.
 */
fun showMessageDialog(
    message: String,
    isCancelVisible: Boolean,
    onConfirm: () -> Unit,
    isThirdButtonVisible: Boolean,
) = showMessageDialog(
    message = message,
    showConfirmButton = true,
    confirmText = stringBlock(Res.string.confirm),
    clickConfirm = onConfirm,
    showDismissButton = isCancelVisible,
    dismissText = stringBlock(Res.string.cancel),
)
