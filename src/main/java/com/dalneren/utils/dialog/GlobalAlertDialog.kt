/*
 * Open base class whose composable content draws nothing unless a subclass overrides it.
 */
package com.dalneren.utils.dialog

import androidx.compose.runtime.Composable

open class GlobalAlertDialog {
    @Composable
    open fun content() {
    }
}
