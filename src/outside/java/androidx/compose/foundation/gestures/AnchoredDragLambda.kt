/*
 * Forwards two captured values and two call arguments to one of two unrelated functions, chosen by
 * selector.
 */
package androidx.compose.foundation.gestures

import androidx.compose.material.MaterialThemeKt
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref

class AnchoredDragLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        return when (selector) {
            // Only selector 0 lands here; every other value takes the Typography branch, and a
            // mismatched argument throws ClassCastException.
            0 -> AnchoredDraggableKt.f(first as AnchoredDragScope, second as Ref.FloatRef, p1 as Float, p2 as Float)
            else -> MaterialThemeKt.c(first as Typography, second as (Composer, Int) -> Unit, p1 as Composer, p2 as Int)
        }
    }
}
