/*
 * Draws one eraser width choice as a stroked circle, scaled by its width and highlighted while its
 * index is the selected width; tapping it selects that index.
 */
package app.screen

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import com.dalneren.utils.view.StrokeCircle
import com.dalneren.utils.view.defaultUITheme

class EraserColorCircleComposable(
    val width: Float,
    val index: Int,
    val widthList: MutableState<List<Number>>,
    val selectedWidth: MutableState<Int?>,
) {

    @Composable
    operator fun invoke() {
        val argb = defaultUITheme.lightTextColor.toArgb()
        val floatValue = widthList.value.last().toFloat()
        // The stroke is width divided by the list's last entry, times 0.8: width 10 against a last
        // entry of 20 gives 0.4.
        val f2 = width / floatValue * 0.8f
        val z = index == selectedWidth.value
        val modifier = Modifier.size(ColorCircleSize)
        StrokeCircle(argb, f2, z, modifier, remember(index) { SelectWidthAction(selectedWidth, index) })
    }
}
