package com.dalneren.utils.view

import androidx.compose.runtime.MutableState

/** A colour picker's dismiss: hides its popup. The highlight picker (app/ui/editor/HighlightColorPopup) passes kind 1. */
class ColorPickerDismissHandler(private val visibleState: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only hides the popup; no colour callback is called here.
        visibleState.value = false
    }
}
