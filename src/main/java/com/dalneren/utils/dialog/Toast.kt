/*
 * Renders a toast card with an optional icon, a colored background and a translucent progress bar,
 * and lets the user flick the card upward to dismiss it. The public Toast picks colors from
 * defaultUITheme by the ToastData type and hands them to the private Toast. The private Toast
 * wires the data's pause, resume and dismissed callbacks into toastGesturesDetector. A press calls
 * onPause and lifting the finger calls onResume; only a fast upward fling fades the card and then
 * calls onDismissed. The top-level MutableState values are module-wide state, and showToasthadIcon
 * is their only writer in this file.
 */
package com.dalneren.utils.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.tween
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.ShadowBackground
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Module-wide state: any composable that reads these values recomposes when they are replaced.
 */
val toastState: MutableState<ToastUIState> = mutableStateOf(ToastUIState())
val showToastInIconState: MutableState<Boolean> = mutableStateOf(false)

/**
 * Holds this placeholder text until showToasthadIcon writes a message.
 */
val toastTextState: MutableState<String> = mutableStateOf("message")

/**
 * Used by showToasthadIcon when the caller passes no position. Because it is read as a default
 * argument, changing it affects only later calls.
 */
var defaultToastPosition: ToastPosition = ToastPosition.Bottom

@Composable
fun Toast(
    toastData: ToastData,
    painter: Painter? = null,
) {
    val duration by toastData.animationDuration.collectAsState()

    // Info and any unlisted type use textColor as the background, so only Normal, Success, Warning
    // and Error get a distinct background tint.
    val colorData = when (toastData.type) {
        ToastModel.Type.Normal -> ColorData(
            defaultUITheme.dialogBackgroundColor,
            defaultUITheme.textColor,
            defaultUITheme.iconColor,
            painter
        )
        ToastModel.Type.Success -> ColorData(
            defaultUITheme.successColor,
            defaultUITheme.textColor,
            defaultUITheme.iconColor,
            painter
        )
        ToastModel.Type.Info -> ColorData(
            defaultUITheme.textColor,
            defaultUITheme.textColor,
            defaultUITheme.iconColor,
            painter
        )
        ToastModel.Type.Warning -> ColorData(
            defaultUITheme.warningColor,
            defaultUITheme.textColor,
            defaultUITheme.iconColor,
            painter
        )
        ToastModel.Type.Error -> ColorData(
            defaultUITheme.errorColor,
            defaultUITheme.textColor,
            defaultUITheme.iconColor,
            painter
        )
        else -> ColorData(
            defaultUITheme.textColor,
            defaultUITheme.textColor,
            defaultUITheme.iconColor,
            painter
        )
    }

    // An icon set on the ToastData wins over the painter argument. If both are null, neither the
    // image nor its spacer is drawn.
    val icon = toastData.icon ?: colorData.icon

    // Keying by toastData gives each new ToastData a fresh composition, so the progress, offset
    // and alpha Animatables restart instead of carrying over from the previous toast.
    key(toastData) {
        // animateDuration is fixed at 1 here. The private Toast only distinguishes null from
        // non-null, so the bar always animates to full.
        Toast(
            toastData.message,
            icon,
            colorData.backgroundColor,
            colorData.iconColor,
            colorData.textColor,
            1,
            onPause = toastData::pause,
            onResume = toastData::resume,
            onDismissed = toastData::dismissed,
        )
    }
}

/**
 * The gesture modifier sits on the Surface, so the whole card moves and fades together. Its width
 * is held between 100dp and 520dp, inside 8dp of outer padding.
 */
@Composable
private fun Toast(
    message: String,
    painter: Painter?,
    backgroundColor: Color,
    iconColor: Color,
    textColor: Color,
    animateDuration: Int? = 0,
    onPause: () -> Unit = {},
    onResume: () -> Unit = {},
    onDismissed: () -> Unit = {},
) {
    val radius = 10.dp

    ShadowBackground {
        Surface(
            modifier = Modifier
                .padding(8.dp)
                .widthIn(100.dp, max = 520.dp)
                .wrapContentWidth()
                .toastGesturesDetector(onPause = onPause, onResume = onResume, onDismissed = onDismissed),
            shape = RoundedCornerShape(radius),
            color = defaultUITheme.baseBackgroundColor,
        ) {
            val progress = remember { Animatable(0f) }
            val scope = rememberCoroutineScope()

            // Re-runs whenever animateDuration changes. When the motion scale is 0 (system
            // animations off), it returns early and progress stays 0, so no bar is drawn. A null
            // duration freezes the bar where it is, and any other value animates it to 1.
            LaunchedEffect(animateDuration) {
                if ((coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f) == 0f) return@LaunchedEffect

                if (animateDuration == null) {
                    progress.stop()
                } else {
                    progress.animateTo(1f, defaultUITheme.animationSpec)
                }
            }

            Row(
                modifier = Modifier
                    .background(backgroundColor, RoundedCornerShape(radius))
                    .drawBehind {
                        // The bar width follows progress: at 0.4 on a 300px row it covers 120px,
                        // drawn in the background color at 10% alpha over the solid background.
                        val width = size.width * progress.value

                        drawRoundRect(
                            backgroundColor,
                            size = Size(width, size.height),
                            cornerRadius = CornerRadius(radius.toPx()),
                            alpha = 0.1f,
                        )
                    }
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (painter != null) {
                    Image(painter, null, Modifier.size(defaultUITheme.iconSize))

                    Spacer(Modifier.size(defaultUITheme.iconPadding))
                }

                PrimaryText(
                    message,
                    Modifier.padding(
                        horizontal = defaultUITheme.padding,
                    )
                )
            }
        }
    }
}
/**
 * Sets the flag, the text and the position together. The position is written onto the existing
 * ToastUIState object rather than replacing the value held by toastState.
 */
fun showToasthadIcon(message: String, position: ToastPosition = defaultToastPosition){
    showToastInIconState.value = true
    toastTextState.value = message
    toastState.value.position = position
}

/**
 * composed gives each card its own offsetY and alpha Animatables. pointerInput(Unit) keeps one
 * gesture loop alive for the element's lifetime, handling one press-drag-release per iteration.
 */
private fun Modifier.toastGesturesDetector(
    onPause: () -> Unit,
    onResume: () -> Unit,
    onDismissed: () -> Unit,
) = composed {
    val offsetY = remember { Animatable(0f) }
    val alpha = remember { Animatable(1f) }

    pointerInput(Unit) {
        val decay = splineBasedDecay<Float>(this)
        coroutineScope {
            while (true) {
                awaitPointerEventScope {
                    val pointerId = awaitFirstDown()
                    // Any touch pauses the toast, even a tap with no drag, and onResume follows on
                    // release.
                    onPause()
                    val velocityTracker = VelocityTracker()

                    // UNDISPATCHED stops a running spring-back or fade before the first drag event
                    // is handled, so the finger takes over from the current offset. A fade stopped
                    // this way cancels its coroutine before onDismissed is reached.
                    launch(start = CoroutineStart.UNDISPATCHED) {
                        offsetY.stop()
                        alpha.stop()
                    }

                    // Offsets accumulate and are clamped to at most 0. Dragging up 30px and then
                    // down 50px leaves the toast at 0, not at +20.
                    verticalDrag(pointerId.id) { change ->
                        onPause()
                        // Only upward drags move the toast
                        val verticalDragOffset =
                            (offsetY.value + change.positionChange().y).coerceAtMost(0f)

                        launch {
                            offsetY.snapTo(verticalDragOffset)
                        }

                        // While the toast rests at 0 the tracker is cleared, so downward motion,
                        // or a drag that came back to 0, adds no velocity to the release.
                        if (verticalDragOffset == 0f) {
                            velocityTracker.resetTracking()
                        } else {
                            velocityTracker.addPosition(
                                change.uptimeMillis,
                                change.position
                            )
                        }
                    }

                    // Reached on lift or on cancel. The toast resumes before the code decides
                    // whether the card springs back or is dismissed.
                    onResume()
                    val velocity = velocityTracker.calculateVelocity().y
                    // Uses spline decay to predict where a free fling would stop, starting from
                    // the current offset and the release velocity.
                    val targetOffsetY = decay.calculateTargetValue(
                        offsetY.value,
                        velocity
                    )

                    // Limits the offset to between minus three card heights and plus one card
                    // height, so a dismiss decay halts at three heights above the resting
                    // position.
                    offsetY.updateBounds(-this.size.height * 3f, this.size.height.toFloat())

                    launch {
                        // A fast upward fling that would carry the toast past its height dismisses it
                        if (velocity >= 0 || abs(targetOffsetY) <= this@awaitPointerEventScope.size.height) {
                            // For example, with a 60px card, a release at -20px whose predicted
                            // stop is -45px springs back to 0, carrying the release velocity. A
                            // predicted stop of -150px with upward velocity takes the dismiss
                            // branch instead.
                            offsetY.animateTo(targetValue = 0f, initialVelocity = velocity)
                        } else {
                            // The decay and a 300ms fade run concurrently. onDismissed fires once
                            // the fade finishes, whether or not the decay has stopped.
                            launch { offsetY.animateDecay(velocity, decay) }
                            launch {
                                alpha.animateTo(0f, animationSpec = tween(300))
                                onDismissed()
                            }
                        }
                    }
                }
            }
        }
    }
        .offset { IntOffset(x = 0, y = offsetY.value.roundToInt()) }
        .alpha(alpha.value)

}
