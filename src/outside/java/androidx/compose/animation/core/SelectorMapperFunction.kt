/*
 * Routes one argument to one of five helpers by the value of a and returns that helper's result;
 * any a above 4 falls through to the last branch.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SelectorsKt
import androidx.compose.ui.text.SaversKt

import com.dalneren.utils.system.PinchGestureData
import com.dalneren.utils.system.PinchGestureListener

class h0_2(
    @JvmField val a : Int
) : Function1<Any?, Any?> {
    override fun invoke(dot: Any?): Any? {
        return when (a) {
            0 -> TransitionKt.d(dot as SeekableTransitionState<*>)
            // Branches 1 and 3 pass the argument without a cast, so their helpers receive it as
            // Any?.
            1 -> AnchoredDraggableState.Companion.f(dot)
            2 -> SelectorsKt.f(dot as SemanticsNode)
            3 -> SaversKt.x(dot)
            4 -> PinchGestureListener.defaultOnPinch(dot as PinchGestureData)
            else -> {
                dot as String
                Unit
            }
        }
    }
}
