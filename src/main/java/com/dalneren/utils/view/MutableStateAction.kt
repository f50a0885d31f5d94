package com.dalneren.utils.view

import androidx.compose.runtime.MutableState

/** Sets the Boolean flag [state] (kind 1: a popup's shown flag, so the popup opens) or clears it (kind 2: it closes). */
class MutableStateAction(val state: MutableState<*>, val kind: Int) : () -> Unit {
    /**
     * Any kind other than 1, not only 2, sets the flag to false.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = kind == 1
    }
}
