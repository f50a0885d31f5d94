/*
 * Zero-argument action whose behaviour depends on kind. target and argument are cast to the types
 * that kind expects, so a mismatched pair throws ClassCastException.
 */
package app.ui.editor

import androidx.compose.foundation.ScrollState
import app.mindmap.ui.Mind
import app.resources.Card
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopedAction(private val kind: Int, private val target: Any, private val argument: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 launches ScrollToStartLambda on the scope with the scroll state.
            0 -> {
                val scope = target as CoroutineScope
                val scrollState = argument as ScrollState
                scope.launch { ScrollToStartLambda(scrollState)() }
            }
            else -> {
                val project = target as Mind
                val board = argument as Card
                project.focusCard(board)
            }
        }
    }
}
