package app.screen

import androidx.compose.runtime.MutableState
import app.dialog.CardItem

/**
 * kind 0 clears the selection and returns Unit; any other kind returns a Boolean.
 */
class SelectionCheck(private val selection: MutableState<Any?>, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> run {
                // This stores false rather than null, so later reads of the selection get false.
                selection.value = false
                return Unit
            }
            else -> run {
                // True when the node has parents and is not the first child of its first parent
                return (selection.value as? CardItem)?.card?.let { node -> node.parents.isNotEmpty() && node.parents.firstOrNull()?.children?.firstOrNull() != node } ?: false
            }
        }
    }
}
