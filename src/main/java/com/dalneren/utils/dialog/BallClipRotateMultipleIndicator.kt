/*
 * Draws an animated loading indicator made of four 120-degree stroked arcs. One infinite
 * transition drives two values: a rotation that restarts each cycle and a scale that pulses
 * between half and full size. Two outer arcs turn one way, and two inner arcs of half the radius
 * turn the other way. The paths are rebuilt from the animated values and drawn onto a Canvas
 * twice, first plain and then with a shadow.
 */
package com.dalneren.utils.dialog

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import com.dalneren.utils.canvas.setShadow
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.getPx

@Composable
fun BallClipRotateMultipleIndicator(color: Color? = null, duration: Int = 600, padding: Dp = defaultUITheme.padding, ballSize: Float = getPx(defaultUITheme.iconSize) * 1.5f) {

    val infiniteTransition = rememberInfiniteTransition()

    // The value goes from 0 to 180 and then jumps back to 0. The restart is not visible because
    // each pair of arcs is 180 degrees apart. For example, at 180 the first outer arc starts at
    // 150 - 180 = -30 ≡ 330, which is where the second arc starts at 0.
    val degrees = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 180f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = duration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Reverse mode grows from 0.5 to 1 in one duration and shrinks back in the next, so one full
    // pulse takes two durations.
    val mScale = infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = duration, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // Subtracting the rotation turns the outer pair counter-clockwise. At rotation 0 the arcs
    // cover 150–270 and 330–90 degrees.
    val startAngle1 = 150f - degrees.value
    val startAngle2 = 330f - degrees.value

    // Each rect is centred on the canvas origin. With ballSize 30 and scale 0.5, the outer rect is
    // -15..15 and the inner rect is -7.5..7.5.
    val path1 = Path().apply {
        addArc(
            Rect(
                (-ballSize) * mScale.value,
                (-ballSize) * mScale.value,
                ballSize * mScale.value,
                ballSize * mScale.value
            ), startAngle1, 120f
        )
    }

    val path2 = Path().apply {
        addArc(
            Rect(
                (-ballSize) * mScale.value,
                (-ballSize) * mScale.value,
                ballSize * mScale.value,
                ballSize * mScale.value
            ), startAngle2, 120f
        )
    }

    // Adding the rotation turns the inner pair the opposite way. At rotation 0 the arcs cover
    // 90–210 and 270–30 degrees.
    val startAngle3 = degrees.value + 90f
    val startAngle4 = degrees.value + 270f

    val path3 = Path().apply {
        addArc(
            Rect(
                (-ballSize / 2) * mScale.value,
                (-ballSize / 2) * mScale.value,
                (ballSize / 2) * mScale.value,
                (ballSize / 2) * mScale.value
            ), startAngle3, 120f
        )
    }
    val path4 = Path().apply {
        addArc(
            Rect(
                (-ballSize / 2) * mScale.value,
                (-ballSize / 2) * mScale.value,
                (ballSize / 2) * mScale.value,
                (ballSize / 2) * mScale.value
            ), startAngle4, 120f
        )
    }
    // The canvas has no size modifier, so the arcs are drawn around the canvas's origin point.
    Canvas(
        modifier = Modifier
    ) {
        drawIntoCanvas { canvas ->
            val paint = Paint().apply {
                // The stroke thickness comes from the padding parameter converted to pixels, not
                // from ballSize.
                strokeWidth = padding.toPx()
                strokeCap = StrokeCap.Round
                strokeJoin = StrokeJoin.Round
                // A null colour falls back to the theme's primary colour.
                this.color = color ?: defaultUITheme.primaryColor
                style = PaintingStyle.Stroke
            }
            canvas.drawPath(path1, paint)
            canvas.drawPath(path3, paint)
            canvas.drawPath(path4, paint)
            canvas.drawPath(path2, paint)
            // second pass with a shadow
            paint.setShadow(getPx(defaultUITheme.radius), defaultUITheme.shadowColor.toArgb())
            // The same paint, now with a shadow, redraws the four paths on top of the first pass
            // in the same order.
            canvas.drawPath(path1, paint)
            canvas.drawPath(path3, paint)
            canvas.drawPath(path4, paint)
            canvas.drawPath(path2, paint)
        }
    }
}
