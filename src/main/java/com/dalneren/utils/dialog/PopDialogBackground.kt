package com.dalneren.utils.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.dialogBackground

/** Puts [content] on the pop dialog's background (its shadow, rounded corners and colour) in place. */
@Composable
fun PopDialogBackground(content: @Composable () -> Unit) {
    // Unlike popDialog's box, this sets no width or padding, only the background around the
    // content.
    Box(modifier = Modifier.dialogBackground()) {
        content()
    }
}
