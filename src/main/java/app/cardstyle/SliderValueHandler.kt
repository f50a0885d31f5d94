/*
 * Handles slider moves: it snaps the value to a whole number, saves it as the card's next margin,
 * re-lays out any current view, then restarts the worker.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.concurrent.Worker
import kotlin.math.roundToInt

class SliderValueHandler(
    val config: Card,
    val worker: Worker,
    val sliderState: MutableState<Float>,
    val controller: Mind
): Function1<Float, Unit> {
    override fun invoke(value: Float) {
        // Rounding happens before storing, so 2.6 becomes 3.0 in both the slider state and the
        // config.
        sliderState.value = value.roundToInt().toFloat()
        config.nextMargin = sliderState.value // 更新滑动参数
        controller.currentView()?.layout()
        worker.stop()
        worker.start()
    }
}
