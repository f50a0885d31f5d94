package app.screen

import androidx.compose.runtime.MutableState

/** The side panel's counter button: posts [value] to [state] (1 opens the counter). */
class BookshelfCounterClick(
    private val state: MutableState<Any?>,
    private val value: Int,
) : () -> Unit {
    /**
     * The state is untyped, so its readers must expect the Int posted here.
     */
    override fun invoke() {
        state.value = value
    }
}
