package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * A transform gesture's step on a zoomable image: the pinch multiplies the scale and the pan moves
 * the offset.
 */
internal class GestureCallback(
    private val scale: MutableState<Float>,
    private val offset: MutableState<Offset>,
) : (Offset, Offset, Float, Float) -> Unit {
    /**
     * Centroid and rotation are ignored. Scale compounds with each step: 1.0 with zooms 1.2 then
     * 1.5 gives 1.8. Neither scale nor offset is bounded.
     */
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        scale.value = scale.value * zoom
        offset.value = offset.value + pan
    }
}
