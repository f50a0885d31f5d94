/*
 * Slider callback that snaps the value to a whole number, sets it as the selected card's font
 * size, re-lays out the card's text and refreshes both renderers.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.mindmap.ui.Mind
import app.resources.Card

class SliderValueChange(
    private val selectedRef: Ref.ObjectRef<Card>,
    val controller: Mind,
    private val sliderValue: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Rounding happens first, so the state and the card share the same value. For example,
        // 13.6 gives 14.0.
        sliderValue.value = value.roundToInt().toFloat()
        selectedRef.element.fontSize = sliderValue.value
        // Layout runs after the size change so the refreshes below see the new text metrics.
        selectedRef.element.textModel.layout()
        controller.workspace.renderer.refresh()
        controller.refresh(false)
    }
}
