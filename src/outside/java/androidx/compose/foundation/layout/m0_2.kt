/*
 * Bundles a captured value and an integer selector into a one-argument function object; invoke
 * picks one of four behaviours by selector, casting both values to the types that branch needs.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.runtime.MutableState
import effects.StateDisposableResult

class m0_2(
    @JvmField val captured: Any?,
    @JvmField val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> FlowColumnOverflow.Companion.e(captured as Function3<*, *, *, *>, p1 as FlowLayoutOverflowState)
            1 -> AndroidTextContextMenuToolbarProvider.f(captured as AndroidTextContextMenuToolbarProvider, p1)
            2 -> {
                val state = captured as MutableState<*>
                // The argument is ignored here; only the captured state is wrapped.
                StateDisposableResult(state)
            }
            else -> {
                // Every selector other than 0, 1 or 2, negative ones included, runs the captured
                // lambda with the argument as its LazyListScope.
                @Suppress("UNCHECKED_CAST")
                val content = captured as (LazyListScope) -> Unit
                content(p1 as androidx.compose.foundation.lazy.LazyListScope)
            }
        }
    }
}
