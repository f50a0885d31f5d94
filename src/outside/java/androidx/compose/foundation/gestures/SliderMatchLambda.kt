/*
 * Routes one argument to a call chosen by selector, covering forwarding calls, a regex capture
 * read, a plugin settings registration and a slider position read.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import clientplugins.PluginSettings
import clientplugins.SettingsPlugin
import colorpicker.ColorController
import com.dalneren.utils.Utils
import json.JsonBuilder
import pluginapi.PluginBuilder
import pluginapi.PluginHooks

class SliderMatchLambda(
    val selector: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any {
        return when (selector) {
            0 -> AnchoredDraggableKt.a(p1 as Int)
            1 -> WindowInsetsPadding_androidKt.f(p1 as WindowInsetsHolder)
            2 -> ButtonKt.f(p1 as SemanticsPropertyReceiver)
            3 -> GlobalSnapshot.a(p1)
            4 -> Utils.configureEncodeJson(p1 as JsonBuilder)
            // Needs at least one capture group, or groupValues[1] throws
            // IndexOutOfBoundsException; an unmatched optional group yields an empty string.
            5 -> (p1 as MatchResult).groupValues[1]
            6 -> {
                val p1 = p1 as PluginBuilder
                val cfg = p1.pluginConfig as PluginSettings
                // The three settings values are read from the builder's config and passed into the
                // block; a config of another type fails the cast above.
                p1.on(PluginHooks.hook, SettingsPlugin.PluginSettingsBlock(cfg.first, cfg.second, cfg.third, null))
                Unit
            }
            else -> ((p1 as ColorController).sliderPosition.value as Number).toFloat()
        }
    }
}
