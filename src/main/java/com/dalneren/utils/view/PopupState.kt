/*
 * Popup state where isVisible, isTop and horizontalAlignment are Compose state, so changing them
 * recomposes readers; horizontalAnimate, verticalAnimate and hasArrow are fixed at construction.
 */
package com.dalneren.utils.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment

class PopupState(
    isVisible: Boolean = false,
    val horizontalAnimate: Float? = null,
    val verticalAnimate: Float? = null,
    val hasArrow: Boolean = true
) {
    var isVisible by mutableStateOf(isVisible)
    var isTop by mutableStateOf(false)
    var horizontalAlignment by mutableStateOf(Alignment.CenterHorizontally)
}
