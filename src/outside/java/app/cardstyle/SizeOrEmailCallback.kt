/*
 * A single callback whose kind chooses between two jobs. Kind 0 stores a measured IntSize into two
 * float states. Any other kind writes email and captcha fields into an EmailBuilderScope. The
 * untyped fields must match the chosen kind.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.request.EmailBuilderScope

internal class SizeOrEmailCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // For kind 0, first must be the height state, second the width state and value an
                // IntSize. A mismatched type throws ClassCastException.
                val heightState = first as MutableState<Float>
                val widthState = second as MutableState<Float>
                val size = value as IntSize
                heightState.value = size.height.toFloat()
                widthState.value = size.width.toFloat()
            }
            else -> {
                // Every kind other than 0 takes this branch. It expects first and second to be
                // Strings and value to be an EmailBuilderScope.
                val email = first as String
                val captcha = second as String
                (value as EmailBuilderScope).apply {
                    putField("email", email)
                    putField("captcha", captcha)
                }
            }
        }
    }
}
