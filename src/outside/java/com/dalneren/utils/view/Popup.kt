/*
 * Shows a Compose popup that scales and fades in and out, with a drawn shadow behind a rounded,
 * scrollable column of content. CustomPopup drives a MutableTransitionState from
 * popupState.isVisible, keeps the platform Popup composed while either the current or the target
 * state is true, and hands CustomPopupContent a transform origin built from popupState. The
 * position provider receives a callback that writes the chosen horizontal alignment and a vertical
 * flag back into popupState, and the transform origin reads that alignment. PopupBox forwards to
 * CustomPopup, and getHorizontalOffset picks an alignment and offset from fit flags.
 */
package com.dalneren.utils.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.dalneren.utils.Rect
import com.dalneren.utils.canvas.drawRoundRect
import com.dalneren.utils.canvas.setShadow

/**
 * Custom Popup with animation
 *
 * A composable that can display popups on top of other content. It should be used to display
 * temporary UI such as tooltips and contextual menus.
 *
 * @param popupState controls the popup
 * @param onDismissRequest executed when the user clicks outside popup window
 * @param modifier modifier applied to the popup content
 * @param offset [DpOffset] to be added to the position of the popup
 * @param properties typically platform specific properties to further configure the popup
 * @param content content of the popup.
 */
@Composable
fun CustomPopup(
    popupState: PopupState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset.Zero,
    properties: PopupProperties = PopupProperties(
        focusable = true),
    content: @Composable ColumnScope.() -> Unit,
) {
    val transitionState = remember {MutableTransitionState(false)}
    // Reassigned on every recomposition so the transition follows popupState.isVisible, and the
    // animations run from the old currentState toward this target.
    transitionState.targetState = popupState.isVisible
    // This outer fade reaches the content through the modifier passed down, so it multiplies with
    // the transition's own alpha inside CustomPopupContent. It uses the default spring of
    // animateFloatAsState.
    val alpha = animateFloatAsState(if (transitionState.targetState) 1f else 0f)

    // currentState stays true until the hide animation settles, so the Popup remains composed
    // while it scales and fades out. Once both states are false it leaves composition and nothing
    // is shown.
    if (transitionState.currentState || transitionState.targetState) {
        val density = LocalDensity.current
        // Keyed on popupState, so the same lambda instance is kept across recompositions and a new
        // one is made only when a different state object is passed. It stores the alignment as
        // given and the negation of the boolean into popupState.top.
        val applyAlignment = remember(popupState) {
            { alignment: Alignment.Horizontal, top: Boolean ->
                popupState.horizontalAlignment = alignment
                popupState.top = !top
            }
        }
        // The position provider gets the callback, so placement computed there can update
        // popupState before the transform origin below is read.
        Popup(
            popupPositionProvider = CustomPopupPositionProvider(offset, density, applyAlignment),
            onDismissRequest  = onDismissRequest,
            properties = properties,
        ) {
            // An explicit horizontalAnimate takes precedence. Otherwise the origin follows the
            // alignment: Alignment.Start gives 0f, so the popup grows from its left edge, and any
            // alignment other than Start or CenterHorizontally gives 1f.
            val transformOriginX = popupState.horizontalAnimate ?: when (popupState.horizontalAlignment) {
                Alignment.Start -> 0f
                Alignment.CenterHorizontally -> .5f
                else -> 1f
            }
            // Without verticalAnimate the popup scales from its vertical middle.
            val transformOriginY = popupState.verticalAnimate ?: .5f
            CustomPopupContent(
                transitionState,
                TransformOrigin(transformOriginX, transformOriginY),
                modifier.alpha(alpha.value),
                content)
        }
    }
}


/**
 * Draws the animated body, a shadow canvas and the content column stacked in one Box, whose layer
 * scales and fades both.
 */
@Composable
private fun CustomPopupContent(
    state: MutableTransitionState<Boolean>,
    transformOrigin: TransformOrigin,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit)
{
    // Scale and alpha are both driven from this one transition, so they start and finish together
    // with the state CustomPopup watches.
    val transition = rememberTransition(state, label = "Popup")
    // Turns a multiple of the theme's base duration into whole milliseconds: a base of 250 with
    // factor 1.0 gives 250. Fractional results are truncated.
    fun factor(factor: Double): Int {
        return (defaultUITheme.defaultAnimatedDuration * factor).toInt()
    }
    // Both branches give the same low-bouncy spring, so showing and hiding scale alike, from 0f
    // when hidden to 1f when shown.
    val scale = transition.animateFloat(
        transitionSpec = {
            if (isTransitioningTo(false, true)) {
                spring(dampingRatio = Spring.DampingRatioLowBouncy,
                        stiffness = 400f)
            } else {
                spring(dampingRatio = Spring.DampingRatioLowBouncy,
                    stiffness = 400f)
            }
        },
        label = "Popup Scale"
    ) { if (it) 1f else 0f}
    // Fades over one base duration in either direction.
    val alpha = transition.animateFloat(
        transitionSpec = {
            if (isTransitioningTo(false, true)) {
                tween(durationMillis = factor(1.0))
            } else {
                tween(durationMillis = factor(1.0))
            }
        },
        label = "Popup Alpha"
    ) { if (it) 1f else 0f}

    // Layout size in pixels. Both values start at 0f, so the shadow rectangle is empty until the
    // first size report.
    var width by remember { mutableStateOf(0f) }
    var height by remember { mutableStateOf(0f) }

    Box(
        modifier = Modifier
            .widthIn(min = 20.dp)
            .heightIn(min = 20.dp)
            .graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
                this.alpha = alpha.value
                this.transformOrigin = transformOrigin
            }
            .onSizeChanged {
                // graphicsLayer does not change layout size, so these values stay the unscaled
                // size while the popup animates.
                width = it.width.toFloat()
                height = it.height.toFloat()
            }
    ) {
        Canvas(modifier = modifier) {
            val shadowColor = Color(0xFFE0E0E0)
            val paint = Paint()
            paint.color = shadowColor
            paint.style = PaintingStyle.Fill
            val r = defaultUITheme.radius.px
            // The blur is the radius times 0.3 on a dark theme and 1.2 otherwise. With a radius of
            // 10 px that gives 3 or 12, and the corners use twice the radius, 20.
            val f = if (defaultUITheme.dark) 0.3f else 1.2f
            setShadow(paint, r*f, shadowColor.toArgb())
            // The rectangle's far corner is the measured size times the current scale, so at scale
            // 0.5 a 200 by 100 box gives a 100 by 50 rectangle drawn from the origin.
            drawContext.canvas.drawRoundRect(
                Rect(
                    0f, 0f,
                    width * scale.value,
                    height * scale.value
                ),
                x = r*2, y = r*2, paint
            )
        }
        // The Column shares the Canvas's modifier, so the outer alpha applies to both.
        // IntrinsicSize.Max makes the column as wide as its widest child, and the column scrolls
        // vertically from position 0.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(defaultUITheme.dialogRadius))
                .background(defaultUITheme.dialogBackgroundColor)
                .width(IntrinsicSize.Max)
                .clipToBounds()
                .verticalScroll(rememberScrollState(0)),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            this.content()
        }
    }
}

/**
 * Column with content inside a popup.
 */
@Deprecated(
    message = "\u4f7f\u7528PopupView\u66ff\u6362\uff0c\u66ff\u6362\u540e\u8981\u786e\u8ba4\u4f4d\u7f6e\uff0cPopupView\u7ea0\u6b63\u4e86PopupBox\u4f4d\u7f6e\u4f4d\u7f6e",
    replaceWith = ReplaceWith("PopupView")
)
@Composable
fun PopupBox(
    popupState: PopupState,
    onDismissRequest : () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset.Zero,
    properties: PopupProperties = PopupProperties(
        focusable = true),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Adds one more Column around the content and otherwise passes every argument to CustomPopup
    // unchanged.
    CustomPopup(popupState, onDismissRequest, modifier, offset, properties, {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) { content() }
    })
}


/**
 * Quick implementation of alignment (start, center, end) versus placement offset.
 */
internal fun getHorizontalOffset(
    isFitsStart: Boolean,
    isFitsEnd: Boolean,
    isFitsCenter: Boolean,
    endPlacementOffset: Int,
    startPlacementOffset: Int,
    centerPlacementOffset: Int
): Pair<Alignment.Horizontal,Int> {
    val alignments = listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End)
    // Offsets are listed crosswise to the alignments, so Start pairs with endPlacementOffset and
    // End pairs with startPlacementOffset.
    val offsets = listOf(endPlacementOffset, centerPlacementOffset, startPlacementOffset)
    // Flags are checked in the order end, center, start and the matching pairs are kept, so the
    // first true flag decides. isFitsEnd gives (Start, endPlacementOffset), isFitsCenter gives
    // (CenterHorizontally, centerPlacementOffset), and isFitsStart gives (End,
    // startPlacementOffset).
    val allAlignmentsSortedByPriority = listOf(isFitsEnd, isFitsCenter, isFitsStart).mapIndexedNotNull { index, fits ->
        if (fits) Pair(alignments[index],offsets[index])
        else null
    }
    // With every flag false the list is empty and the result is (CenterHorizontally,
    // centerPlacementOffset). For example, isFitsEnd false with isFitsCenter and isFitsStart true
    // returns the center pair.
    return allAlignmentsSortedByPriority.firstOrNull() ?: if (isFitsStart) {
        Pair(Alignment.Start, endPlacementOffset)
    } else if (isFitsEnd) {
        Pair(Alignment.End, startPlacementOffset)
    } else {
        Pair(Alignment.CenterHorizontally, centerPlacementOffset)
    }
}
