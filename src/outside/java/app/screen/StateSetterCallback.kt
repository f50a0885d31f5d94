package app.screen

import androidx.compose.runtime.MutableState
import state.SelectedValue

// Stores the callback value in the state: 0 takes a SelectedValue, otherwise a String
fun StateSetterCallback(
    it: Int,
    cellItem: MutableState<Any?>,
    value: Any?
) {
    when (it) {
        0 -> {
            // Casts throw ClassCastException on a mismatched value; a null value also fails the
            // non-null casts.
            cellItem.value = value as SelectedValue
        }
        else -> {
            cellItem.value = value as String
        }
    }
}
