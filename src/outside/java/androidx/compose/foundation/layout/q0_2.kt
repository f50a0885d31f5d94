/*
 * Dispatches on the selector a for single-argument callbacks, with the captured value in b. Case 0
 * forwards a placement callback and a FlowLayoutOverflowState to FlowColumnOverflow, and case 1
 * forwards a BooleanRef and a SelectableInfo to SelectionLayoutKt.a. Any other selector writes a
 * measured height, converted to Float, into a MutableState.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayoutKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

/**
 * The constructor takes the captured value first and the selector second.
 */
class q0_2 (@JvmField val b: Any?, @JvmField val a: Int)
    : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (a) {

            0 -> {
                p1 as FlowLayoutOverflowState
                return FlowColumnOverflow.Companion.f(b as Function3<Int, Int, Function1<Placeable.PlacementScope, Unit>, Unit>, p1)
            }

            1 -> {
                b as Ref.BooleanRef
                p1 as SelectableInfo
                return SelectionLayoutKt.a(b, p1)
            }

            else -> {
                // the height of the measured size
                (b as MutableState<Float>).value = (p1 as IntSize).height.toFloat()
                return Unit
            }

        }
    }
}
