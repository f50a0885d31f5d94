package app.screen

import androidx.compose.runtime.MutableState

/**
 * A state change run later on the UI thread, selected by [kind]. 1: the editor's toolbar, placed
 * (app/ui/editor/ShowToolbarAction), shows: [first] (its visible flag) is set and [second] (its
 * hidden flag) cleared.
 */
class DelayedStateUpdate(private val kind: Int, private val first: MutableState<Boolean>, private val second: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Any kind other than 1 changes nothing.
        when (kind) {
            1 -> {
                first.value = true
                second.value = false
            }
        }
    }
}
