/*
 * Packs several one-argument callbacks into one function object. The kind fixed at construction
 * picks a branch, which casts the argument to the type that branch expects and then either calls
 * through or returns Unit. If the argument has the wrong type for the chosen kind, the cast throws
 * ClassCastException.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material.DrawerKt
import androidx.compose.material.DrawerValue
import androidx.compose.material.SecureTextFieldKt
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.drawLine
import com.dalneren.utils.canvas.setShadow
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.getPx
import androidx.compose.ui.graphics.toArgb
import dsl.ConfigScope

/** Several callbacks in one class; [kind] selects which one runs. */
class DispatchingFunction(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val message = arg as String
                XLog.dbg(message)
                return Unit
            }

            // Kinds 1 to 4 pass the cast argument to a library member and return its result
            // unchanged.
            1 -> {
                return VectorConvertersKt.d(arg as AnimationVector1D)
            }

            2 -> {
                return TextFieldKeyInput.e(arg as TextFieldPreparedSelection)
            }

            3 -> {
                return DrawerKt.c(arg as DrawerValue)
            }

            4 -> {
                return SecureTextFieldKt.b(arg as SemanticsPropertyReceiver)
            }

            // This only checks the type; nothing else is done with the scope.
            5 -> {
                arg as ConfigScope
                return Unit
            }

            else -> {
                val drawScope = arg as DrawScope
                val canvas = androidx.compose.foundation.gestures.y_2.a(drawScope, "\$this\$Canvas")
                val paint =
                    Paint().apply {
                        color = defaultUITheme.shadowColor
                        style = PaintingStyle.Stroke
                        strokeWidth = 2f // px
                        setShadow(this, defaultUITheme.dialogShadowElevation.getPx(), defaultUITheme.shadowColor.toArgb())
                    }
                // Draws a vertical line down the left edge, from (0, 0) to (0, height); on a
                // canvas 600 px tall it runs from 0 to 600 px.
                canvas.drawLine(0f, 0f, 0f, drawScope.size.height, paint)
                return Unit
            }
        }
    }
}
