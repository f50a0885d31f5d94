package app.cardstyle

import androidx.compose.runtime.MutableState

/** Reads of the card style editor's font size state, in the forms its text field handlers call. */
object CardState {
    /**
     * Both read the same state; the two names serve the text field's two handlers.
     */
    fun getInputFontSize(state: MutableState<Float>): Float = state.value

    fun getSyncedFontSize(state: MutableState<Float>): Float = state.value
}
