package androidx.compose.animation.core

import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextLayoutResult
import json.JsonOptions
import kotlin.time.InstantKt

/**
 * The constructor value chooses the branch; any value past five configures JSON options.
 */
class b1_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> VectorConvertersKt.r(p1 as Rect)
            1 -> ClickableTextKt.a(p1 as TextLayoutResult)
            2 -> SwipeToDismissBoxState.a(p1 as SwipeToDismissBoxValue)
            3 -> SaversKt.J(p1)
            4 -> InstantKt.b(p1 as Char)
            // Ease-out curve: one minus the fourth power of the remaining distance, so 0.5 maps to
            // 1 - 0.0625 = 0.9375.
            5 -> (p1 as Float).let { 1 - (1 - it) * (1 - it) * (1 - it) * (1 - it) }
            else -> {
                val options = p1 as JsonOptions
                // Unknown keys are skipped and loose syntax is accepted, so extra or slightly
                // malformed fields do not fail parsing.
                options.ignoreUnknownKeys = true
                options.lenient = true
                Unit
            }
        }
    }
}
