package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.dalneren.utils.view.px2dp
import selection.SelectedItem

/**
 * Writes into [target]: kind 0 the width of an [IntSize] as Float, kind 1 that width converted
 * to Dp, any other kind the received [SelectedItem].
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
            // The pixel width is divided by the screen density, so 120 px at density 2 becomes
            // 60.dp.
            1 -> target.value = (it as IntSize).width.px2dp
            else -> target.value = it as SelectedItem
        }
    }
}
