/*
 * Wraps a no-argument action whose result type is Any, so one class covers Unit actions and a text
 * producer. Only kind 1 has its own typed constructor; other kinds go through the primary one, and
 * their casts depend on first and second holding the matching types.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.mindmap.ui.Mind
import app.resources.Card

// kind 0: action mode change, 1: account description text, else: card deletion
class DispatchLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : () -> Any {
    /**
     * The order is swapped: userEmail goes into first and hasAccount into second, and branch 1
     * reads them back the same way.
     */
    constructor(hasAccount: MutableState<Boolean>, userEmail: MutableState<String?>) :
            this(1, userEmail, hasAccount)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val actionMode = second as MutableState<ActionMode>
                // Template mode is skipped; otherwise launch returns at once, so invoke finishes
                // before applyActionMode runs.
                if(actionMode.value != ActionMode.template) {
                    scope.launch { applyActionMode(actionMode) }
                }
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val hasAccount = second as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val userEmail = first as MutableState<String?>
                "hasAccount=${hasAccount.value}, ${userEmail.value}"
            }
            else -> {
                val model = first as Mind
                val card = second as Card
                // Loading is reset in finally even if the delete throws; an exception is only
                // logged, and Unit is still returned.
                try {
                    model.setLoading(true)
                    model.cardController.deleteCard(card, true, true)
                } catch (e: Exception) {
                    XLog.errorCurrent(e)
                } finally {
                    model.setLoading(false)
                }
                Unit
            }
        }
    }
}
