/*
 * Stateless one-argument function whose only field picks the behaviour. Selectors 0 to 3 forward
 * the argument to a helper and return its result. Every other selector treats the argument as a
 * DrawScope and paints a translucent rounded panel with a shadow, then paints a second rounded
 * rect along the bottom edge. The colour and the corner radius come from the default UI theme.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.ProgressSemanticsKt
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.material3.SwipeToDismissBoxKt
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.dalneren.utils.Rect
import com.dalneren.utils.canvas.CanvasKt
import com.dalneren.utils.canvas.Canvas_androidKt
import com.dalneren.utils.view.ThemeKt

import kotlin.jvm.functions.Function1

/** Stateless single-argument callback; [kind] selects the behaviour, the default draws a shadowed panel. */
class ShadowDrawDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return VectorConvertersKt.n(value as AnimationVector2D)
            1 -> return ProgressSemanticsKt.b(value as SemanticsPropertyReceiver)
            2 -> return DragGestureDetectorKt.r(value as Offset)
            3 -> return SwipeToDismissBoxKt.d(value as SwipeToDismissBoxValue)
        }

        // Selectors above 3 and below 0 all fall through to this drawing path.
        val drawScope = value as DrawScope

        val scope: DrawScope = value
        val canvas: Canvas = scope.drawContext.canvas
        val paint = Paint()

        val ui = ThemeKt.getDefaultUITheme()
        // The theme's shadow colour at 10% alpha is used both as the fill and, through its ARGB
        // form, as the shadow colour.
        val color = ui.getShadowColor().copy(alpha = 0.1f)
        paint.color = color
        paint.style = PaintingStyle.Fill
        paint.strokeWidth = 2.0f

        // A single radius r serves as the shadow radius and as both corner radii of each shape.
        val r = ThemeKt.getPx(ThemeKt.getDefaultUITheme().getRadius())
        Canvas_androidKt.setShadow(paint, r, ColorKt.toArgb(color))

        // The first shape covers the full draw area from the origin to the scope's size.
        canvas.drawRoundRect(0f, 0f, drawScope.size.width, drawScope.size.height, r, r, paint)
        val rect = Rect(0f, 0f, drawScope.size.width, drawScope.size.height)
        // Second pass covers only the bottom band, as tall as the corner radius.
        rect.top = rect.bottom - r
        CanvasKt.drawRoundRect(canvas, rect, r, r, paint)
        return Unit


    }

}
