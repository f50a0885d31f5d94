package com.dalneren.utils.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope

/** A text field's focus callback: [keyboardOpen] follows whether the field holds the focus (the soft keyboard is up then). */
class FocusChangeHandler(
    private val scope: CoroutineScope,
    private val keyboardOpen: MutableState<Boolean>,
) : (FocusState) -> Unit {
    /**
     * Runs on every focus change; losing focus sets the flag back to false.
     */
    override fun invoke(state: FocusState) {
        keyboardOpen.value = state.isFocused
    }
}
