/*
 * Holds the IME height as observable Compose state, seeded from a package-level default.
 */
package com.dalneren.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

actual class WindowInsetsState{
    actual companion object{
        actual val defaultImeHeight: Float
            get() = com.dalneren.utils.defaultImeHeight
    }

    /**
     * Composables reading imeHeight recompose whenever it is assigned.
     */
    actual var imeHeight by mutableStateOf(defaultImeHeight)
}
