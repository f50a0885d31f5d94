package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import selection.SelectedItem

/**
 * Writes into [target]: kind 0 the width of an [IntSize] as Float, kind 1 that width as Dp,
 * any other kind the received [SelectedItem].
 */
class StateSetter2(
    @JvmField val target: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(
        it: Any?
    ) {
        when (kind) {
            // For example, an IntSize of 120 by 40 stores 120.0f.
            0 -> target.value = (it as IntSize).width.toFloat()
            // The pixel width number is used directly as a Dp value, so 120 px becomes 120.dp with
            // no density scaling.
            1 -> target.value = (it as IntSize).width.dp
            else -> target.value = it as SelectedItem
        }
    }
}
