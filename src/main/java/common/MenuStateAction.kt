package common

import androidx.compose.runtime.MutableState

/**
 * A menu entry's action (kind 3: the map menu's previous entry): closes the menu ([dismiss]), then
 * sets the screen's flag [state] for what the entry asks.
 */
class MenuStateAction(val kind: Int, val dismiss: () -> Unit, val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Dismisses first, then always sets the flag to true; kind is not read.
        dismiss()
        (state as MutableState<Boolean>).value = true
    }
}
