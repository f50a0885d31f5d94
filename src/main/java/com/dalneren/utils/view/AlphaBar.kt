/*
 * A Compose slider that picks an alpha for a given color, drawn as a checkerboard under a
 * transparent-to-opaque gradient of that color with a ring-shaped thumb on top. Drag and press
 * handlers turn the pointer x into an alpha in 0..1, write it and the thumb x into two remembered
 * states, and pass it to the callback. The canvas redraws from those states. At each end, thumb
 * travel is inset by twice the corner radius.
 */
package com.dalneren.utils.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.dalneren.utils.canvas.ColorUtils
import com.dalneren.utils.canvas.PathDirection
import com.dalneren.utils.canvas.addCircle

@Composable
public fun AlphaBar(
    color: Color = Color.Black,
    initialAlpha: Float = 1f,
    height: Float = 15f,
    modifier: Modifier = Modifier,
    onAlphaChanged: (Float) -> Unit
) {
    val alpha = remember { mutableStateOf(initialAlpha) }
    // Stays 0 until onSizeChanged knows the width and places the thumb from initialAlpha.
    val thumbPosition = remember { mutableStateOf(0f) }

    // With the default height of 15 this is 6.5, so the thumb radius and the end inset (twice
    // this) are both 13.
    val cornerRadius = height / 2 - 1f

    Box(modifier = modifier) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(200.dp))
                .height(height.dp)
                .onSizeChanged { size ->
                    updateThumbOnResize(cornerRadius, initialAlpha, thumbPosition, size)
                }
                .pointerInput(Unit) {
                    detectDragGestures { change, _ ->
                        val tw = 2 * cornerRadius
                        // Clamping keeps the thumb centre between tw and width minus tw, so the
                        // whole thumb stays inside the bar.
                        thumbPosition.value = change.position.x.coerceIn(tw, size.width.toFloat() - tw)
                        // Maps the clamped x onto 0..1 across the usable span. For example, with
                        // width 213 and tw 13 the span is 187, and x 106.5 gives (106.5 - 13) /
                        // 187 = 0.5.
                        alpha.value = (thumbPosition.value - tw) / (size.width.toFloat() - 2 * tw)
                        onAlphaChanged(alpha.value)
                    }
                }
                .pointerInput(Unit) {
                    // A second raw-event loop handles taps and presses that never become a drag,
                    // so the thumb jumps to the touched spot.
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            // A release is an event whose first change was pressed before and is
                            // not pressed now. The release x is applied as the final value.
                            if (event.changes.firstOrNull()?.previousPressed == true && event.changes.firstOrNull()?.pressed == false) {
                                updateAlpha(event.changes.first().position.x, size.width.toFloat(), cornerRadius * 2) { newAlpha ->
                                    setThumbFromX(cornerRadius, size.width, alpha, thumbPosition, onAlphaChanged, newAlpha)
                                }
                            }
                            // While any pointer is down, the first change's x sets the value, even
                            // when that pointer is not the pressed one.
                            if (event.changes.any { it.pressed }) {
                                updateAlpha(event.changes.first().position.x, size.width.toFloat(), cornerRadius * 2) { newAlpha ->
                                    setThumbFromX(cornerRadius, size.width, alpha, thumbPosition, onAlphaChanged, newAlpha)
                                }
                            }
                        }
                    }
                }
        ) {
            drawCheckerboard(this)
            drawAlphaGradient(this, color)
            drawThumb(this, color, thumbPosition.value, 2 * cornerRadius, alpha.value)
        }
    }
}

/**
 * Positions the thumb from initialAlpha, not from the current alpha state, and only writes the
 * thumb position, not alpha.
 */
private fun updateThumbOnResize(cornerRadius: Float, initialAlpha: Float, thumbPosition: MutableState<Float>, size: IntSize) {
    val tw = cornerRadius * 2
    thumbPosition.value = tw + ((size.width.toFloat() - tw * 2) * initialAlpha)
}

private fun setThumbFromX(
    cornerRadius: Float,
    width: Int,
    alpha: MutableState<Float>,
    thumbPosition: MutableState<Float>,
    onAlphaChanged: (Float) -> Unit,
    newAlpha: Float
) {
    alpha.value = newAlpha
    val tw = 2 * cornerRadius
    // Inverse of the x-to-alpha mapping in the drag handler, so the thumb sits exactly where the
    // new alpha places it.
    thumbPosition.value = alpha.value * (width.toFloat() - 2 * tw) + tw
    onAlphaChanged(newAlpha)
}

private fun updateAlpha(x: Float, width: Float, radius: Float, onUpdate: (Float) -> Unit) {
    // Requires width greater than 2 * radius; otherwise the coerce range is empty or the divisor
    // is zero or negative.
    val newAlpha = ((x.coerceIn(radius, width - radius) - radius) / (width - 2 * radius))
    onUpdate(newAlpha)
}

private fun drawAlphaGradient(drawScope: DrawScope, color: Color) {
    drawScope.drawRect(
        brush = Brush.horizontalGradient(
            colorStops = arrayOf(
                0f to color.copy(alpha = 0f),
                1f to color.copy(alpha = 1f)
            ),
            tileMode = TileMode.Clamp
        ),
        topLeft = Offset.Zero,
        size = drawScope.size
    )
}

/**
 * Tiles the whole bar so that transparency in the gradient above it shows through.
 */
private fun drawCheckerboard(drawScope: DrawScope) {
    val height = maxOf(drawScope.size.height, 5f)
    // The bar is always four squares tall. Height is floored at 5, so squares are at least 1.25
    // wide.
    val squareSize = height / 4
    // Here rows counts squares across the width and cols counts them down the height. A width of
    // 213 with 3.75 squares gives 56, which leaves a 3 px strip at the right undrawn.
    val rows = (drawScope.size.width / squareSize).toInt()
    val cols = (height / squareSize).toInt()

    for (row in 0 until rows) {
        for (col in 0 until cols) {
            val color = if ((row + col) % 2 == 0) {
                androidx.compose.ui.graphics.Color.LightGray
            } else {
                androidx.compose.ui.graphics.Color.White
            }

            drawScope.drawRect(
                color = color,
                topLeft = Offset(row * squareSize, col * squareSize),
                size = androidx.compose.ui.geometry.Size(squareSize, squareSize)
            )
        }
    }
}

private fun drawThumb(drawScope: DrawScope, color: Color, position: Float, radius: Float, alpha: Float) {
    val yy = drawScope.size.height / 2
    val thumbCenter = Offset(position, yy)
    // Builds a ring from two circles wound in opposite directions, so nonzero filling leaves the
    // inner 60% as a hole through which the bar shows.
    val thumbPath = Path().apply {
        addCircle(thumbCenter.x, thumbCenter.y, radius, PathDirection.CW)
        addCircle(thumbCenter.x, thumbCenter.y, radius * 0.6f, PathDirection.CCW)
    }

    // Check if the color is close to black
    val contrastingColor = when {
        // mostly transparent (alpha <= 30%) or color not close to black: black border
        alpha <= 0.3f || !ColorUtils.isColorCloseToTarget(color.toArgb(), Color.Black.toArgb()) -> Color.Black
        // otherwise white border
        else -> Color.White
    }

    drawScope.drawPath(thumbPath, contrastingColor)
}

/** [AlphaBar] in the form that names the start alpha `alpha` and the listener `onValueChange`. */
@Composable
fun AlphaBar(alpha: Float, modifier: Modifier = Modifier, onValueChange: (Float) -> Unit) =
    AlphaBar(initialAlpha = alpha, modifier = modifier, onAlphaChanged = onValueChange)
