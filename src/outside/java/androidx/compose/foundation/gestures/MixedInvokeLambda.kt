/*
 * Chooses by selector among one-argument callbacks: most forward the argument, one registers a
 * plugin block, one draws a shadowed rounded background, one builds a stylus reset effect, and the
 * rest return Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import clientplugins.ConfigPlugin
import clientplugins.PluginConfigHolder
import com.dalneren.utils.canvas.setShadow
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import editor.EditorEffects
import pluginapi.PluginBuilder
import pluginapi.PluginHooks

class MixedInvokeLambda(
    val selector: Int,
) : (p1: Any?)->Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) =
        when (selector) {
            0 -> AnchoredDraggableDefaults.a(p1 as Float)
            1 -> WindowInsetsPadding_androidKt.e(p1 as WindowInsetsHolder)
            2 -> LazyStaggeredGridState.b(p1 as List<*>)
            3 -> BasicTextFieldKt.n(p1 as TextLayoutResult)
            4 -> ProgressIndicatorKt.i(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
            5 -> Savers_androidKt.f(p1)
            6 -> {
                val builder = p1 as PluginBuilder
                // the config is only type-checked here
                builder.pluginConfig as PluginConfigHolder
                // The install block gets the same builder, and registration happens only after the
                // config cast succeeds.
                builder.on(PluginHooks.hook, ConfigPlugin.PluginInstallBlock(builder, null))
                Unit
            }
            7 -> {
                val scope = p1 as DrawScope
                val canvas = DrawScopeHelpers.requireCanvas(scope, "\$this\$Canvas")
                val paint = Paint()

                // Fill and shadow share the theme's shadow color; the shadow radius is 100 dp
                // converted by px.
                paint.color = defaultUITheme.shadowColor
                paint.style = PaintingStyle.Fill
                paint.strokeWidth = 2f
                paint.setShadow(100.dp.px, defaultUITheme.shadowColor.toArgb())

                val r = 50.dp.px
                // The rounded rectangle covers the whole draw scope, from the origin to its width
                // and height, with both corner radii 50 dp in pixels.
                canvas.drawRoundRect(0f, 0f, scope.size.width, scope.size.height, r, r, paint)
                Unit
            }
            // Returns a new effect object rather than Unit.
            8 -> EditorEffects.StylusClickReset()
            // Selector 9 and every unmatched selector do nothing.
            9 -> Unit
            else -> Unit
        }
}
