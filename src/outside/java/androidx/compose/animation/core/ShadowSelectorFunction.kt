/*
 * Dispatches one argument across thirteen branches selected by a. Branches 0 to 9 cast the
 * argument and return the result of a single helper call. Branch 10 paints a faint, shadowed
 * rounded rectangle over the whole DrawScope, and branch 11 sets three fields on an f_2 and
 * returns Unit. Any larger a hands an OcrObject to the OCR handler. The class keeps no state
 * besides a, so each instance always runs the same branch.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.OverscrollKt
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material.TextKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.SwipeToDismissBoxKt
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.ViewInfo
import androidx.compose.ui.tooling.ViewInfoUtil_androidKt

import com.dalneren.ocr.OcrManagerKt
import com.dalneren.ocr.OcrObject
import com.dalneren.utils.Rect
import com.dalneren.utils.canvas.CanvasKt
import com.dalneren.utils.canvas.Canvas_androidKt
import com.dalneren.utils.view.ThemeKt
import com.dalneren.utils.view.px

import s9.f_2

class s0_2(
    @JvmField val a : Int
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        return when (a) {
            0 -> VectorConvertersKt.i(scope as AnimationVector2D)
            1 -> OverscrollKt.a(scope as CompositionLocalAccessorScope)
            2 -> TextFieldKeyInput.c(scope as TextFieldPreparedSelection)
            // The argument is cast to Long before the call, so a null or an Int argument throws.
            3 -> SelectionRegistrarImpl.c(scope as Long)
            4 -> TextKt.e(scope as TextLayoutResult)
            5 -> ChipKt.f(scope as SemanticsPropertyReceiver)
            6 -> IconButtonKt.n(scope as SemanticsPropertyReceiver)
            7 -> SwipeToDismissBoxKt.a(scope as SwipeToDismissBoxValue)
            // The argument is passed to SaversKt.c0 without a cast.
            8 -> SaversKt.c0(scope)
            9 -> ViewInfoUtil_androidKt.d(scope as ViewInfo)
            10 -> {
                val drawScope = scope as DrawScope
                val canvas = drawScope.drawContext.canvas
                // The corner radius is twice the theme radius in pixels; for example, a theme
                // radius of 8 px gives 16 px corners on both axes.
                val radius = ThemeKt.getDefaultUITheme().radius.px * 2
                val paint = Paint()
                // Both the fill and the shadow use the theme's shadow color at 5% alpha, so the
                // shape is nearly transparent; the stroke width set below has no effect on a Fill
                // style.
                paint.color = ThemeKt.getDefaultUITheme().shadowColor.copy(alpha = 0.05f)
                paint.style = PaintingStyle.Fill
                paint.strokeWidth = 2.0f
                Canvas_androidKt.setShadow(
                    paint,
                    ThemeKt.getDefaultUITheme().shadowRadius.px * 1,
                    ThemeKt.getDefaultUITheme().shadowColor.copy(alpha = 0.05f).toArgb()
                )
                // The rectangle spans from the origin to the draw area's full width and height, so
                // the shadow follows the whole component's outline.
                CanvasKt.drawRoundRect(
                    canvas,
                    Rect(0.0f, 0.0f, drawScope.size.width, drawScope.size.height),
                    radius,
                    radius,
                    paint
                )
                Unit
            }
            11 -> {
                val builder = scope as f_2
                builder.c = true
                builder.d = true
                // Sets a as well as c and d, whereas branch 6 of o0 leaves a unchanged.
                builder.a = true
                Unit
            }
            else -> OcrManagerKt.handleOcrObject(scope as OcrObject)
        }
    }
}
