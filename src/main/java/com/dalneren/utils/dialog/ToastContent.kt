/*
 * Draws a toast for the given data by delegating to Toast.
 */
package com.dalneren.utils.dialog

import androidx.compose.runtime.Composable

@Composable
fun toastContent(data: ToastData) {
    Toast(data)
}
