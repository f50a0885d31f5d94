/*
 * Routes an argument to a call picked by selector; the default branch maps a pointer on a color
 * wheel to a color and a point kept inside the wheel.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import colorpicker.fromPolar
import kotlin.math.atan2

class ColorPickerLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any {
        return when (selector) {
            0 -> UpdatableAnimationState.a(first as UpdatableAnimationState, second as (Float) -> Unit, p1 as Long)
            1 -> SelectionManager_androidKt.j(first as Density, second as MutableState<*>, p1 as () -> Any?)
            else -> {
                val center = first as MutableState<Offset>
                val radiusState = second as MutableState<Number>
                val delta = (p1 as Offset) - center.value
                // atan2 returns -π..π, so the negation, plus 360 and modulo on the hue line keep
                // hue in [0, 360): delta (0, -10) gives 90, and delta (10, 0) gives 0.
                val angle = atan2(delta.y, delta.x)

                // angle in radians turned into a hue in degrees
                val hue = ((-(57.295776f * angle) + 360f) % 360f)
                // Saturation is distance over radius, capped at 1; with radius 100, a pointer 150
                // away gives 1, and the next line puts the point 100 along the same angle from the
                // center.
                val sat = minOf(delta.getDistance() / radiusState.value.toFloat(), 1f)
                val selectablePosition = Offset.fromPolar(angle, radiusState.value.toFloat() * sat) + center.value
                try {
                    Pair<Color, Offset>(Color.hsv(hue, sat, 1.0f), selectablePosition)
                } catch (e: IllegalArgumentException) {
                    Pair<Color, Offset>(Color.hsv(0f, 0f, 0f), selectablePosition)
                }

            }
        }
    }
}
