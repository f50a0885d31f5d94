/*
 * Acts as a one-argument function dispatched on the constructor value a, with no other state.
 * Branches 0 to 4 cast the argument and return the result of a single helper call. Branch 5
 * configures an m0_2 instance, and every other value draws onto a DrawScope. Because a is the only
 * field, one instance runs the same branch on every call. An argument of the wrong type for that
 * branch throws ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.tooling.ViewInfo
import androidx.compose.ui.tooling.ViewInfoUtil_androidKt
import androidx.compose.ui.unit.DpOffset

import com.dalneren.utils.canvas.CanvasKt
import com.dalneren.utils.canvas.Canvas_androidKt
import com.dalneren.utils.view.ThemeKt
import com.dalneren.utils.view.px

import n7.m0_2

class r0_2(
    @JvmField val a : Int
) : Function1<Any?, Any?> {
    override fun invoke(animation: Any?): Any? {
        return when (a) {
            0 -> VectorConvertersKt.g(animation as DpOffset)
            1 -> BringIntoViewSpec_androidKt.a(animation as CompositionLocalAccessorScope)
            2 -> TextFieldKeyInput.b(animation as TextFieldPreparedSelection)
            3 -> DefaultTwoRowsTopAppBarOverride.d(animation as SemanticsPropertyReceiver)
            4 -> ViewInfoUtil_androidKt.c(animation as ViewInfo)
            5 -> {
                val config = animation as m0_2
                // Calls c with 60000 and then b with 10000 on the passed object, and returns Unit
                // rather than the object.
                config.c(60000L)
                config.b(10000L)
                Unit
            }
            else -> {
                // Fallback for every a other than 0 to 5: draws one stroked line, 2 pixels wide,
                // in the theme's shadow color.
                val scope = animation as DrawScope
                val canvas = scope.drawContext.canvas
                val paint = Paint()
                paint.color = ThemeKt.getDefaultUITheme().shadowColor
                paint.style = PaintingStyle.Stroke
                paint.strokeWidth = 2.0f
                // The shadow radius is the theme's dialog shadow elevation converted to pixels,
                // and its color is the same shadow color as the stroke, passed as an ARGB int.
                Canvas_androidKt.setShadow(
                    paint,
                    ThemeKt.getDefaultUITheme().dialogShadowElevation.px,
                    ThemeKt.getDefaultUITheme().shadowColor.toArgb()
                )
                // The line runs from (0, 0) to (0, height), so it covers the full height of the
                // draw area along its left edge at x = 0.
                CanvasKt.drawLine(canvas, 0.0f, 0.0f, 0.0f, scope.size.height, paint)
                Unit
            }
        }
    }
}
