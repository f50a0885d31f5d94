/*
 * Binds a captured object to a one-argument function with a fixed kind. Kinds 0 to 2 and 4 forward
 * the object and the argument to other members, and kind 3 copies a size into float state. Any
 * other kind wraps a MindNameListener in a new disposable.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.FiltersKt
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.unit.IntSize

import mindname.MindNameEditor

class w_2(o: Any?, i1: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i1

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> return ContextualFlowColumnOverflow.Companion.d(b as Function3<Any?, Any?, Any?, Any?>, o as FlowLayoutOverflowState)
            1 -> return LazyListState.Companion.b(b as LazyLayoutCacheWindow, o as List<*>)
            2 -> return FiltersKt.h(b as SemanticsMatcher, o as SemanticsNode)
            3 -> {
                // Stores the measured height
                (b as MutableState<Float>).value = (o as IntSize).height.toFloat()
                return Unit
            }
            4 -> return AnimationSearch.h(b as AnimationSearch, o as Transition<*>)
            else -> {
                val listener = b as MindNameEditor.MindNameListener
                // Each call creates a fresh ListenerDisposable, while the listener itself is
                // shared.
                return MindNameEditor.ListenerDisposable(listener)
            }
        }
    }
}
