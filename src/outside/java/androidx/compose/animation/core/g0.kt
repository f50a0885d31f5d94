/*
 * Selects one of four callbacks by a, each using the captured values b and c together with the
 * argument. Kinds 0 and 1 forward to transition and radio button helpers. Kind 2 builds a
 * ScrollOnDispose from a coroutine scope and a lazy grid state. The default kind writes a measured
 * IntSize into two float states: the height into b and the width into c.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.RadioButtonKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import app.screen.ScrollOnDispose

class g0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> TransitionKt.h(b as Transition<*>, c as Transition<*>.DeferredAnimation<*, *>, p1 as DisposableEffectScope)
            1 -> RadioButtonKt.a(b as State<*>, c as State<*>, p1 as DrawScope)
            2 -> ScrollOnDispose(b as CoroutineScope, c as LazyGridState)
            else -> {
                // Stores the measured height and width
                val size = p1 as IntSize
                (b as MutableState<Float>).value = size.height.toFloat()
                (c as MutableState<Float>).value = size.width.toFloat()
                Unit
            }
        }
    }
}
