package com.dalneren.utils.dialog

import androidx.compose.runtime.Composable

/** Shows [content] in the pop dialog like showPopDialog, without the dialog's own background. */
fun showPopDialogNoBackground(cfg: PopDialogConfig = PopDialogConfig(), content: @Composable () -> Unit) =
    showPopDialog(cfg.copy(defaultBackground = false), content)
