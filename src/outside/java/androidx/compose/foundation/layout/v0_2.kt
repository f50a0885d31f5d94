/*
 * Pairs a captured object with a fixed kind: kind 0 forwards an object reference and a Placeable
 * to FlowLayoutKt, and any other kind forwards a staggered-grid state and a Float; the captured
 * object is cast only when invoked.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.ui.layout.Placeable

import kotlin.jvm.internal.Ref

class v0_2(o: Any?, i: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> return FlowLayoutKt.d(b as Ref.ObjectRef<Any?>, o as Placeable)
            else -> return LazyStaggeredGridState.c(b as LazyStaggeredGridState, o as Float)
        }
    }
}
