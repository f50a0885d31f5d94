/*
 * Draws round colour swatches that a user taps to pick a colour or a stroke width. ColorCircle
 * fills a circle with a colour, and StrokeCircle draws a horizontal line across a transparent
 * circle. Both share the same structure: a ring appears when the swatch is selected, and the
 * swatch shrinks while a pointer is down. A pointer loop writes the pressed state, and an animated
 * scale reads it back.
 */
package com.dalneren.utils.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.drawLine
import com.dalneren.utils.canvas.getColor

@Composable
fun ColorCircle(
    color: Int,
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    argb: Boolean = false,
    onClick: (() -> Unit)? = null
){
    // Remembered across recompositions, so the pressed state survives each redraw that the scale
    // animation triggers.
    var isPressed by remember { mutableStateOf(false) }
    // Animates toward 0.8 while a pointer is held and back to 1.0 on release, instead of jumping
    // between the two sizes.
    val scale by animateFloatAsState(if (isPressed) 0.8f else 1.0f)

    // With argb the Int is taken as a packed ARGB value; otherwise it goes through getColor.
    val fill = if (argb) Color(color) else getColor(color)
    // The caller's modifier is applied here and again inside the Surface. An unselected swatch
    // keeps a transparent border, so only the ring's colour changes.
    Box (
        modifier.border(
            1.dp,
            if (selected) defaultUITheme.primaryColor else Color.Transparent,
            CircleShape
        )
    ) {
        // show a border around light colors
        if (Utils.isLightColor(color)) {
            // Drawn before the Surface, so the fill covers its inner part and a thin outline stays
            // visible around a light fill.
            Box(
                modifier = Modifier
                    .padding(3.5.dp)
                    .fillMaxSize()
                    .border(1.dp, defaultUITheme.textColor, CircleShape)
            )
        }
        // The 4dp padding shrinks the coloured disc inside the 40dp area, leaving room for the
        // light-colour ring.
        Surface(
            modifier = Modifier
                .clickable (
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = onClick ?: {}
                )
                .then(modifier)
                .size(40.dp)
                .padding(4.dp)
                .scale(scale)
                .pointerInput(Unit) {
                    // Runs until the pointerInput coroutine is cancelled, which happens when the
                    // swatch leaves composition.
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            // Only the first pointer counts. An event with no changes reads as not
                            // pressed.
                            val change = event.changes.firstOrNull()
                            // Events are only read, never consumed, so clickable still receives
                            // the tap.
                            isPressed = change?.pressed ?: false
                        }
                    }
                },
            shape = CircleShape,
            // don't use defaultUITheme here since the color circles should be the same
            // in light and dark modes
            color = fill
        ) {}
    }
}


@Composable
fun StrokeCircle(
    color: Int,
    strokeFraction: Float,
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Same press-and-scale handling as ColorCircle.
    var isPressed by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(if (isPressed) 0.8f else 1.0f)

    Box (
        modifier.border(
            1.dp,
            if (selected) defaultUITheme.primaryColor else Color.Transparent,
            CircleShape
        )
    ) {
        // The Surface stays transparent because only the drawn line shows the colour.
        Surface(
            modifier = Modifier
                .clickable (
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = onClick ?: {}
                )
                .then(modifier)
                .size(40.dp)
                .scale(scale)
                .pointerInput(Unit) {
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            val change = event.changes.firstOrNull()
                            isPressed = change?.pressed ?: false
                        }
                    }
                },
            color = Color.Transparent
        ) {
            Canvas(Modifier.fillMaxSize()) {
                val canvas = drawContext.canvas
                // With round caps, a strokeFraction of 1 makes the line
                // span the full width of the circle.
                val paint =  Paint().apply {
                    this.color = getColor(color)
                    // For example, a strokeFraction of 0.5 gives a stroke 0.35 of the width.
                    strokeWidth = size.width * strokeFraction * 0.7f
                    strokeCap = StrokeCap.Round
                }
                // With a 0.35 inset on each side, the line's core runs from 0.35 to 0.65 of the
                // width. At strokeFraction 0.5, the round caps reach from 0.175 to 0.825 of the
                // width.
                val inset = size.width * 0.35f
                paint.strokeJoin = StrokeJoin.Round
                canvas.drawLine(
                    inset, size.height / 2,
                    size.width - inset, size.height / 2, paint
                )
            }
        }
    }

}

/** The colour circle's empty default action, in the form the resource catalogs call it. */
fun emptyColorCircleAction(): Any = Unit
