package controller

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Holds the colour picker's selection: the point on the hue/saturation wheel (offset, in a wheel
 * of lastSize), the brightness slider's position and the colour they make together (colorState).
 */
class ColorController(initialColor: Color = Color.White) {
    val colorState: MutableState<Color> = mutableStateOf(initialColor)
    val offset: MutableState<Offset> = mutableStateOf(Offset.Zero)
    val sliderPosition: MutableState<Float> = mutableStateOf(1f)
    /**
     * Starts at 1 by 1, so radius() is never zero before the wheel is measured.
     */
    var lastSize: Size = Size(1f, 1f)

    private var hue = 0f
    private var saturation = 0f

    init {
        // Runs while lastSize is still 1 by 1, so the first offset lies within half a pixel of
        // (0.5, 0.5).
        selectColor(initialColor)
    }

    /** Moves the wheel point and the slider to [color] and makes it the current colour. */
    fun selectColor(color: Color) {
        val hsv = FloatArray(3)
        // colorToHSV drops alpha; colorState below keeps the given colour with its alpha.
        android.graphics.Color.colorToHSV(color.toArgb(), hsv)
        hue = hsv[0]
        saturation = hsv[1]
        sliderPosition.value = hsv[2]
        val r = radius()
        val angle = Math.toRadians(hue.toDouble())
        // The distance from the centre is saturation times the radius. Saturation 0.5 on a 200 px
        // wheel puts the point 50 px out.
        offset.value = Offset(
            lastSize.width / 2 + (cos(angle) * saturation * r).toFloat(),
            lastSize.height / 2 + (sin(angle) * saturation * r).toFloat()
        )
        colorState.value = color
    }

    /** Picks the colour under [point] of the wheel (a point outside is taken to the rim). */
    fun selectAt(point: Offset): Color {
        val dx = point.x - lastSize.width / 2
        val dy = point.y - lastSize.height / 2
        val r = radius()
        val distance = sqrt(dx * dx + dy * dy)
        saturation = (distance / r).coerceIn(0f, 1f)
        // atan2 gives -180..180 degrees. Adding 360 and taking the remainder maps this to 0..360,
        // so -90 becomes 270.
        hue = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 360) % 360).toFloat()
        // A point beyond the rim is pulled back onto it along the same angle.
        val scale = if (distance > r) r / distance else 1f
        offset.value = Offset(lastSize.width / 2 + dx * scale, lastSize.height / 2 + dy * scale)
        return update()
    }

    /** Sets the brightness (0 black .. 1 full colour). */
    fun setBrightness(value: Float): Color {
        sliderPosition.value = value.coerceIn(0f, 1f)
        return update()
    }

    private fun update(): Color {
        // HSVToColor gives an opaque colour, so the current alpha is carried over.
        val alpha = colorState.value.alpha
        val argb = android.graphics.Color.HSVToColor(floatArrayOf(hue, saturation, sliderPosition.value))
        colorState.value = Color(argb).copy(alpha = alpha)
        return colorState.value
    }

    /**
     * Half the smaller side of the wheel area.
     */
    private fun radius() = min(lastSize.width, lastSize.height) / 2

}
