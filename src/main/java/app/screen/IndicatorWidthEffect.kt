/*
 * Sets widthState to the item's target width: the start width plus half the theme icon size when
 * showIcon is set, or zero when disabled.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dalneren.utils.view.getDefaultUITheme

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class IndicatorWidthEffect(
    private val showIcon: Ref.BooleanRef,
    private val enabled: MutableState<Boolean>,
    private val startWidth: MutableState<Dp>,
    private val widthState: MutableState<Dp>
) {

    suspend fun run(scope:CoroutineScope ) {
        widthState.value = when {
            // For example, start 100.dp with a 24.dp icon shown gives 112.dp; hidden gives 100.dp.
            enabled.value -> startWidth.value + (if (showIcon.element) getDefaultUITheme().iconSize / 2 else 0.dp)
            else -> 0.dp
        }
    }

}
