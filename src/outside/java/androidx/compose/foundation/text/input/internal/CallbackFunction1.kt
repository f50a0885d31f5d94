/*
 * Builds a one-argument function from two captured values and dispatches by opcode. Opcode 0
 * passes two Ref.IntRef holders and a MatchResult, 1 passes two strings and a semantics receiver,
 * and 2 passes a scope, tooltip state and focus state. Any other opcode passes a transition, a
 * preview clock and the raw argument. The result is returned unchanged, and a wrongly typed value
 * fails its cast.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.animation.core.Transition
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.e
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult
import kotlinx.coroutines.CoroutineScope

class CallbackFunction1(
        val opcode: Int,
        val target: Any,
        val extra: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> return HandwritingGestureApi34.a(target as Ref.IntRef, extra as Ref.IntRef, p1 as MatchResult)
            1 -> return DateRangePickerDefaults.d(target as String, extra as String, p1 as SemanticsPropertyReceiver)
            2 -> return e(target as CoroutineScope, extra as TooltipState, p1 as FocusState)
            else -> return PreviewAnimationClock.a(target as Transition<*>, extra as PreviewAnimationClock, p1)
		}
    }
}
