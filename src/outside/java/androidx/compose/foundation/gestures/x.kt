/*
 * Holds two captured values, b and c, cast on every call rather than at construction, so their
 * types must match the branch a selects; branches 0 to 3 also take the cast argument.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.c
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.j
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.test.SemanticsNodeInteraction
import app.cardstyle.ResourceDisposer
import kotlinx.coroutines.CoroutineScope

// Single-argument function over the captured values b and c, selected by a.
class x(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
): (Any?) -> Any? {
    /**
     * Every call to the default branch builds a new ResourceDisposer with the fixed first argument
     * 1 and ignores the argument, so repeated calls do not share one instance.
     */
    override fun invoke(p: Any?): Any? = when (a) {
        0 -> BringIntoViewRequestPriorityQueue.a(this.b as BringIntoViewRequestPriorityQueue, this.c as ContentInViewNode.Request, p as Throwable)
        1 -> c(this.b as MutableState<*>, this.c as List<*>, p as Placeable.PlacementScope)
        2 -> j(this.b as ModalBottomSheetState, this.c as CoroutineScope, p as SemanticsPropertyReceiver)
        3 -> SemanticsNodeInteraction.a(this.b as SemanticsNodeInteraction, this.c as String, p as Iterable<*>)
        else -> ResourceDisposer(1, this.b as CoroutineScope, this.c as LazyListState)
    }
}
