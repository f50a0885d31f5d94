/*
 * Dispatches a single argument to one of four calls by selector; selectors above 3 ignore the
 * argument and return Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.DatePickerKt
import clientplugins.PluginPhaseKey
import clientplugins.SetupPlugin
import pluginapi.PluginBuilder

class DatePickerInsetsLambda(
    val selector: Int
) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        return when (selector) {
            0 -> AnchoredDraggableKt.c(p1)
            1 -> WindowInsetsPadding_androidKt.k(p1 as WindowInsetsHolder)
            2 -> DatePickerKt.k(p1 as Int)
            // Registers a setup block on the builder under PluginPhaseKey.hook; the block gets the
            // same builder, and the branch itself yields Unit.
            3 -> {
                val builder = p1 as PluginBuilder
                builder.on(PluginPhaseKey.hook, SetupPlugin.PluginSetupBlock(builder, null))
                Unit
            }
            else -> Unit
        }
    }

}
