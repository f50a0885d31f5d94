/*
 * Builds a no-argument callback that does one of two things, picked by type. Type 0 reads editor
 * as a Card and returns a hideText summary string. Any other type launches ScrollToEndJob on a
 * ScrollState.
 */
package app.cardstyle

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import app.resources.Card
import app.ui.editor.ScrollToEndJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DualAction(
    private val type: Int,
    private val editor: Any,
    private val scaffoldState: Any
) : () -> Any {
    override fun invoke(): Any {
        // Both branches cast the untyped fields, so editor and scaffoldState must match type or a
        // ClassCastException is thrown.
        return if (type == 0) {
            val card = editor as Card
            "hideText=${(scaffoldState as MutableState<*>).value as Boolean}, card.hideText=${card.hideText}"
        } else {
            val scope = editor as CoroutineScope
            val menuExpanded = scaffoldState as ScrollState
            // The job runs in the given scope, and invoke returns Unit without waiting for it to
            // finish.
            scope.launch { ScrollToEndJob(menuExpanded) }
            Unit
        }
    }
}
