/*
 * Binds a captured object to a one-argument function, where a fixed kind chooses which operation
 * receives that object plus the call argument. Kinds 0 to 4 forward both to other members; any
 * other kind wraps the object as a listener in a new disposable.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.test.ActionsKt
import androidx.compose.ui.tooling.animation.AnimationSearch

import kotlin.collections.AbstractMap

import linkline.LinkLine

class v(o: Any?, i: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i

    /**
     * b is cast only inside invoke, so an object of the wrong type fails only when the function is
     * called.
     */
    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> return ContextualFlowColumnOverflow.Companion.a(b as Function3<Any?, Any?, Any?, Any?>, o as FlowLayoutOverflowState)
            1 -> return RulerAlignmentKt.d(b as Measurable, o as Placeable.PlacementScope)
            2 -> return ActionsKt.i(b as String, o as String)
            3 -> return AbstractMap.a(b as AbstractMap<*, *>, o as Map.Entry<*, *>)
            4 -> return AnimationSearch.c(b as AnimationSearch, o as Transition<*>)
            else -> {
                val listener = b as LinkLine.LinkLineStateListener
                // Each call makes a new LinkLineDisposable around the same listener.
                return LinkLine.LinkLineDisposable(listener)
            }
        }
    }
}
