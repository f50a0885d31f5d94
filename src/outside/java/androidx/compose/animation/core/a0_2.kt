/*
 * Packs seven one-argument operations into one Function1 class and picks one by the constructor's
 * integer a. Each branch casts its argument to the type it needs, so a mismatched argument throws
 * ClassCastException. Kinds 0 to 5 forward to library helpers, and any other kind returns capture
 * group one of a MatchResult.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material3.TimePickerStateImpl
import androidx.compose.ui.test.IdlingResource
import androidx.compose.ui.test.IdlingResourceRegistry
import androidx.compose.ui.text.input.TextFieldValue

class a0_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> SuspendAnimationKt.i(p1 as AnimationScope<*, *>)
            1 -> WindowInsetsPadding_androidKt.a(p1 as WindowInsetsHolder)
            2 -> LegacyTextFieldState.d(p1 as TextFieldValue)
            3 -> AnchoredDraggableState.b(p1)
            4 -> TimePickerStateImpl.Companion.b(p1 as List<*>)
            5 -> IdlingResourceRegistry.b(p1 as IdlingResource)
            else -> (p1 as MatchResult).groupValues[1]
        }
    }
}
