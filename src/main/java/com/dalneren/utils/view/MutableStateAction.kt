package com.dalneren.utils.view

import androidx.compose.runtime.MutableState

/** Clears the Boolean flag [state] (kind 2: a popup's shown flag, so the popup closes). */
class MutableStateAction(val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = false
    }
}
