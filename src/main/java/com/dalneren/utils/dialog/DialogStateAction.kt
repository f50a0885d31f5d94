package com.dalneren.utils.dialog

import androidx.compose.runtime.MutableState

/**
 * A menu entry that opens a dialog (kind 2: the map menu's next entry): closes the menu
 * ([dismiss]), then raises the dialog's flag [state].
 */
class DialogStateAction(val kind: Int, val dismiss: () -> Unit, val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Order matters: the menu closes before the dialog's flag goes up.
        dismiss()
        (state as MutableState<Boolean>).value = true
    }
}
