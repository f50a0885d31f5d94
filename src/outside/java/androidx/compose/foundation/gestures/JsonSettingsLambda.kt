/*
 * Forwards one argument to a call picked by selector; selectors 7 and up instead set four flags on
 * a JSON builder and return Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material.SurfaceKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.saveable.SaverKt
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.Savers_androidKt
import json.JsonBuilder

class JsonSettingsLambda(
    val selector: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> AnchoredDraggableKt.b(p1 as PointerType)
            1 -> ScrollableKt.a(p1 as PointerType)
            2 -> WindowInsetsPadding_androidKt.l(p1 as WindowInsetsHolder)
            3 -> SurfaceKt.b(p1 as SemanticsPropertyReceiver)
            4 -> ProgressIndicatorKt.q(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
            // Selectors 5 and 6 pass the argument on uncast, so any type reaches the callee.
            5 -> SaverKt.b(p1)
            6 -> Savers_androidKt.j(p1)
            else -> {
                // The shadowing local narrows the argument to JsonBuilder; a different type throws
                // ClassCastException before any flag is set.
                val p1 = p1 as JsonBuilder
                p1.allowSpecialFloatingPointValues = true
                p1.ignoreUnknownKeys = true
                p1.prettyPrint = true
                p1.isLenient = true
                Unit
            }
        }
    }
}
