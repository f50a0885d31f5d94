/*
 * Runs one of four actions chosen by kind, casting first and second to the types that branch
 * expects. Kind 0 opens markdown text with an external-link callback. Kind 1 hands a coroutine
 * context and a ProducerBlock over a FlowSource to a helper, along with GlobalScope. Kind 2 adds a
 * stick card and redraws the mind. Any other kind starts a ResExecutor through
 * Utils.runInNewThread and then calls first.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.system.ResExecutor
import io.ktor.utils.io.n_2
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext
import app.data.FlowSource
import app.io.ProducerBlock
import app.mindmap.ui.Mind
import app.mindmap.ui.SelectionManager2

class DispatchRunnable(
    val kind: Int,
    val first: Any,
    val second: Any
) : () -> Any {
    /**
     * Callers must pair each kind with matching argument types; a mismatch fails at the cast when
     * invoke runs.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (first as MutableState<String>).let {
            CardButton.openMarkdown(
                normalizedMarkdown = it.value,
                setOpenExternalLink = second as (String) -> Unit
            )
        }
        1 -> (first as CoroutineContext).let {
            n_2.d(GlobalScope, it, 2, ProducerBlock(second as FlowSource, null))
        }.a
        2 -> {
            (first as SelectionManager2).addStickCard()
            (second as Mind).let {
                // The canvas is invalidated and the mind refreshed after the card is added, so the
                // redraw includes the new card.
                it.state.canvas.invalidate()
                it.refresh(true)
            }
            // Returns Unit so this branch yields a value, as invoke must return Any.
            Unit
        }
        else -> {
            val mind = second as Mind
            // The background task is only started here; first is then called at once on the
            // current thread without waiting for it.
            Utils.runInNewThread(block = ResExecutor(mind, 3))
            (first as () -> Unit).invoke()
        }
    }
}
