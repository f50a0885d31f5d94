package androidx.compose.animation.core

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material3.internal.ChildParentSemanticsKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringKt
import androidx.compose.ui.text.Savers_androidKt

/**
 * The selector value picks the branch; every value above five lands in the last branch, which only
 * checks that the argument is a Boolean.
 */
class b0_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> SuspendAnimationKt.b(p1 as AnimationScope<*, *>)
            1 -> AnchoredDraggableState.c(p1)
            2 -> ChildParentSemanticsKt.a(p1 as SemanticsPropertyReceiver)
            3 -> AnnotatedStringKt.e(p1 as AnnotatedString.Annotation)
            4 -> Savers_androidKt.h(p1)
            // Takes capture group one, which must exist in the pattern that produced the match.
            5 -> (p1 as MatchResult).groupValues[1]
            else -> {
                p1 as Boolean
                Unit
            }
        }
    }
}
