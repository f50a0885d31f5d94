/*
 * Returns a one-argument function chosen by opcode. The last branch takes a new float scale from a
 * slider and writes it into the Mind's config, the MutableState and the canvas style.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material.d
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult
import mindmap.Mind

class SliderValueFunction1(
        val opcode: Int,
        val target: Any,
        val extra: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> return HandwritingGestureApi34.b(target as Ref.IntRef, extra as Ref.IntRef, p1 as MatchResult)
            1 -> return d(target as String, extra as Function0<*>, p1 as SemanticsPropertyReceiver)
            else -> {
                val mind = target as Mind
                val state = extra as MutableState<Float>
                val f = p1 as Float
                val floatValue = f
                // The config is saved before the canvas is refreshed, so the redraw uses a
                // persisted value; for example, 1.5 ends up in config, state and style alike.
                val config = mind.config()
                config.scale = floatValue
                state.value = f
                mind.saveConfig(config)
                val canvas = mind.canvas
                canvas.style.scale = floatValue
                canvas.refresh()
                return Unit
            }
		}
    }
}
