/*
 * Shows an anchored popup card in Jetpack Compose that scales and fades in and out. PopupView is
 * the public entry and hands the content to CustomPopup2. CustomPopup2 keeps the Popup composed
 * while it is visible or still animating out, and lets CustomPopupPositionProvider2 report
 * position, alignment and bounds into remembered state and the shared PopupState.
 * CustomPopupContent derives a transform origin from that alignment and runs the scale and fade
 * transition. It draws the shadow either through ShadowBackground or through a Canvas fed by
 * measured sizes. The small helpers write state holders, pick a horizontal placement, classify
 * relative direction and paint the shadow.
 */
package com.dalneren.utils.view

import androidx.compose.animation.core.MutableTransitionState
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.dalneren.utils.Math
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.canvas.drawRoundRect
import com.dalneren.utils.canvas.setShadow
import com.dalneren.utils.dialog.noRippleClickable

import kotlin.math.atan2

/**
 * Keeps the popup in composition while it is shown or closing, and wires the position provider's
 * callbacks to remembered state. With outside-dismiss enabled, it measures the content and offsets
 * it by hand.
 */
@Composable
private fun CustomPopup2(
    state: PopupState,
    onDismissRequest: () -> Unit,
    anchor: PopupAnchor = PopupAnchor.AUTO,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset.Zero,
    properties: PopupProperties = PopupProperties(true),
    content: @Composable ColumnScope.() -> Unit
) {
    // The transition state is remembered once, but its target is reassigned from state.isVisible
    // on every recomposition, so toggling isVisible starts the enter or exit animation.
    val selfState = remember { MutableTransitionState(false) }.also { it.targetState = state.isVisible }
    val alpha by animateFloatAsState(targetValue = if (selfState.targetState) 1f else 0f)
    // Either flag being true keeps the Popup composed, so the exit transition can finish before it
    // leaves. Once both are false, the Popup is removed.
    if (selfState.currentState || selfState.targetState) {
        val density = LocalDensity.current
        // While this stays false, size changes are forwarded to the provider and to contentSize.
        val dismissed = remember {
            mutableStateOf(false)
        }

        val contentSize = remember {
            mutableStateOf(IntSize.Zero)
        }
        val popupBounds = remember {
            mutableStateOf(IntRect.Zero)
        }
        val anchorType = remember {
            mutableStateOf(PopupAnchor.Top)
        }
        // A fresh ViewSize is filled on each recomposition from the last measured content size, so
        // the provider built below sees the latest measurement.
        val scrollState = ViewSize()
        scrollState.width = contentSize.value.width
        scrollState.height = contentSize.value.height
        // The dismissOnClickOutside flag also selects the layout path. When true, the content is
        // measured and offset manually by pos. When false, neither happens.
        var isNeedUpdate = properties.dismissOnClickOutside
        // The provider is rebuilt on every recomposition rather than remembered, and its update
        // callbacks are assigned after construction. The found alignment and isTop (the inverse of
        // isBottom) go into PopupState, which is read below for the transform origin.
        val popPositionProvider = CustomPopupPositionProvider2(
            contentOffset = offset,
            density = density,
            anchor = anchor,
            dismissOnClickOutside = isNeedUpdate,
            viewSize = scrollState,
            onPopupPositionFound = { pop, alignment, isBottom ->
                state.horizontalAlignment = alignment
                state.isTop = !isBottom
            }
        )
        val pos = remember {
            mutableStateOf(IntOffset.Zero)
        }
        popPositionProvider.updatePosition = {
            if (it.x > -0.1f && it.y > -0.1f) {
                pos.value = it
            }
        }
        popPositionProvider.updateAnchorBound = { updatePopupBounds(popupBounds, it) }
        popPositionProvider.updateAnchor = { updateAnchorState(anchorType, it) }
        Popup(
            popupPositionProvider = popPositionProvider,
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            var modifierOutside: Modifier = Modifier
            // A full-size box behind the card catches taps outside it and calls onDismissRequest.
            if (properties.dismissOnClickOutside) {
                modifierOutside = Modifier
                    .fillMaxSize()
                    .noRippleClickable(onClick = { invokeDismissAction(onDismissRequest) })
            }
            Box(
                modifier = Modifier.then(modifierOutside),
                contentAlignment = Alignment.TopStart
            ) {
                val horizontal = state.horizontalAlignment
                // The horizontal origin comes first from the provider's animationX, then from
                // state.horizontalAnimate. Failing both, it follows the alignment: Start gives 0
                // (left edge), CenterHorizontally gives 0.5, and anything else gives 1.
                val trX = popPositionProvider.animationX ?: state.horizontalAnimate ?: if (horizontal == Alignment.Start) {
                    0f
                } else if (horizontal == Alignment.CenterHorizontally) {
                    0.5f
                } else {
                    1f
                }
                // The vertical origin falls back to 0.5, the middle of the card.
                val trY = popPositionProvider.animationY ?: state.verticalAnimate ?: 0.5f
                val transformOrigin: TransformOrigin = TransformOrigin(trX, trY)
                var finalModifier = modifier
                var offset: Modifier = Modifier
                finalModifier = finalModifier.widthIn(min = 10.dp)
                finalModifier = finalModifier.heightIn(min = 10.dp)

                if (isNeedUpdate) {
                    offset = Modifier
                        .onSizeChanged {
                            if (!dismissed.value)
                            {
                                popPositionProvider.updateContentSize(it)
                                contentSize.value = it
                            }
                        }
                        .offset(
                            x = getPx2dp(pos.value.x.toFloat()),
                            y = getPx2dp(pos.value.y.toFloat() - SystemUtils.systembarHeight)
                        )
                        .noRippleClickable(onClick = {})
                }
                CustomPopupContent(
                    state = selfState,
                    modifier = finalModifier.then(offset).alpha(alpha),
                    origin = transformOrigin,
                    dismissOnClickOutside = isNeedUpdate,
                    content = content
                )
            }
        }
    }


}

/**
 * Animates the card's scale and alpha together from the Boolean transition state, where true maps
 * to 1 and false to 0, around the given transform origin.
 */
@Composable
private fun CustomPopupContent(
    state: MutableTransitionState<Boolean>,
    origin: TransformOrigin,
    modifier: Modifier = Modifier,
    dismissOnClickOutside: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    val transition = rememberTransition(state, label = "Popup")
    // Multiplying by 1.0 and truncating back to Int leaves the theme duration's integer value
    // unchanged.
    val animationDuration = (defaultUITheme.defaultAnimatedDuration.toInt() * 1.0).toInt()
    // Both directions use the same spring. A damping ratio of 0.75 gives a slight overshoot when
    // opening and when closing.
    val transitionScale by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                spring(dampingRatio = 0.75f, stiffness = 400f)
            } else {
                spring(dampingRatio = 0.75f, stiffness = 400f)
            }
        },
        label = "Popup Scale"
    ) { if (it) 1f else 0f }
    val transitionAlpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(animationDuration)
            } else {
                tween(animationDuration)
            }
        },
        label = "Popup Alpha"
    ) { if (it) 1f else 0f }
    // sizeState holds the height and width holds the width. Both are filled by onSizeChanged in
    // the else branch and read by drawShadow.
    val sizeState = remember {
        mutableStateOf(0f)
    }
    val width = remember {
        mutableStateOf(0f)
    }

    // With outside-dismiss, the caller's modifier (offset and alpha) wraps ShadowBackground.
    // Otherwise it is applied to both the Canvas and the Column inside a scaled Box.
    if (dismissOnClickOutside) {
        ShadowBackground(
            Modifier
                .widthIn(min = 20.dp)
                .heightIn(min = 20.dp)
                .then(modifier)
                .graphicsLayer {
                    scaleX = transitionScale
                    scaleY = transitionScale
                    alpha = transitionAlpha
                    transformOrigin = origin
                }
        ) {
            // The card is clipped to the theme's dialog radius and sized to its widest child
            // through IntrinsicSize.Max. It scrolls vertically when taller than the space
            // available.
            Column(
                modifier = Modifier.clip(
                    RoundedCornerShape(defaultUITheme.dialogRadius)
                ).background(
                    defaultUITheme.dialogBackgroundColor
                ).width(IntrinsicSize.Max).clipToBounds()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    } else {
        Box(
            modifier = Modifier
                .widthIn(min = 20.dp)
                .heightIn(min = 20.dp)
                .graphicsLayer {
                    scaleX = transitionScale
                    scaleY = transitionScale
                    alpha = transitionAlpha
                    transformOrigin = origin
                }.onSizeChanged {
                    // Box measurements feed the Canvas shadow so it matches the card's size.
                    updateContentSize(width, sizeState, it) }
            ,
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn before the Column, the Canvas sits behind the card.
            Canvas(modifier = modifier) {
                drawShadow(width, transitionScale, sizeState, this)
            }
            Column(
                modifier = modifier.clip(
                    RoundedCornerShape(defaultUITheme.dialogRadius)
                ).background(
                    defaultUITheme.dialogBackgroundColor
                ).width(IntrinsicSize.Max).clipToBounds()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }

}

/** The side of rectA that rectB lies on. */
private enum class Direction { TOP, BOTTOM, LEFT, RIGHT }

/**
 * Angles come from centre A to centre B in screen coordinates, where y grows downward, so 90
 * degrees means B is below A. Bounds are inclusive and tested in order: exactly 45 and 135 give
 * BOTTOM, 225 gives LEFT, and 315 gives TOP. For example, B 10 right and 10 below A is 45 degrees,
 * which gives BOTTOM.
 */
private fun getRelativeDirectionByAngle(rectA: Rect, rectB: Rect): Direction {
    // 计算矩形A和矩形B的中心坐标
    val centerA = PointF(rectA.centerX, rectA.centerY)
    val centerB = PointF(rectB.centerX, rectB.centerY)

    // 计算角度（弧度）
    var angle = atan2(centerB.y - centerA.y, centerB.x - centerA.x)

    // 将角度转换为度数
    angle = Math.toDegrees(angle)

    // 规范化角度到0-360度
    if (angle < 0) {
        // Negative angles are shifted into 0 to 360. For example, -90 (B straight above A) becomes
        // 270, which gives TOP.
        angle += 360
    }

    // 根据角度来判断方向
    return if (angle >= 45 && angle <= 135) {
        Direction.BOTTOM
    } else if (angle >= 135 && angle <= 225) {
        Direction.LEFT
    } else if (angle >= 225 && angle <= 315) {
        Direction.TOP
    } else {
        Direction.RIGHT
    }

}

/**
 * The three lists pair up by index, so the first fitting option wins in this order. isFitsEnd
 * gives (Start, endPlacementOffset), then isFitsCenter gives (CenterHorizontally,
 * centerPlacementOffset), then isFitsStart gives (End, startPlacementOffset).
 */
internal fun getHorizontalOffset(
    isFitsStart: Boolean,
    isFitsEnd: Boolean,
    isFitsCenter: Boolean,
    endPlacementOffset: Int,
    startPlacementOffset: Int,
    centerPlacementOffset: Int
): Pair<Alignment.Horizontal, Int> {
    val alignmentOffsets = listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End)
    val alignmentOffsetRevert = listOf(endPlacementOffset, centerPlacementOffset, startPlacementOffset)
    val isFitsList = listOf(isFitsEnd, isFitsCenter, isFitsStart)

    // 获取所有满足条件的对齐方式和偏移量
    val fittingOptions = alignmentOffsets.mapIndexed { index, alignment ->
        if (isFitsList[index]) alignment to alignmentOffsetRevert[index] else null
    }.filterNotNull()

    // 返回第一个满足条件的选项，如果没有则选默认值
    return fittingOptions.firstOrNull()
        ?: alignmentOffsets[when {
            // This is reached only when all three flags are false, so both conditions fail and
            // index 1 is used. For example, all false with a center offset of 50 returns
            // (CenterHorizontally, 50).
            isFitsStart -> 0
            isFitsEnd -> 2
            else -> 1
        }] to alignmentOffsetRevert[when {
            isFitsStart -> 0
            isFitsEnd -> 2
            else -> 1
        }]
}

private fun invokeDismissAction(
    onDismissRequest: () -> Unit
) {
    onDismissRequest.invoke()
}

/**
 * Wraps the caller's content in a top- and start-aligned Column and forwards every argument
 * unchanged to CustomPopup2.
 */
@Composable
fun PopupView(
    popupState: PopupState,
    onDismissRequest: () -> Unit,
    anchor: PopupAnchor = PopupAnchor.AUTO,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset.Zero,
    properties: PopupProperties = PopupProperties(true),
    content: @Composable ColumnScope.() -> Unit
) {
    CustomPopup2(
        state = popupState,
        onDismissRequest = onDismissRequest,
        anchor = anchor,
        modifier = modifier,
        offset = offset,
        properties = properties,
        content = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                content()
            }
        }
    )
}

private fun updatePopupBounds(size: MutableState<IntRect>, newSize: IntRect) {
    size.value = newSize
}

private fun updateAnchorState(anchorType: MutableState<PopupAnchor>, type: PopupAnchor) {
    anchorType.value = type
}

/**
 * The width goes into width, and the height goes into the holder named newSize, both as floats.
 */
private fun updateContentSize(width: MutableState<Float>, newSize: MutableState<Float>, size: IntSize) {
    width.value = size.width.toFloat()
    newSize.value = size.height.toFloat()
}

/**
 * Paints a light gray filled rounded rectangle with a blur shadow. It is sized from the measured
 * card and multiplied by xRatio, the current transition scale, so the shadow grows and shrinks
 * with the card.
 */
private fun drawShadow(
    width: MutableState<Float>,
    xRatio: Float,
    newSize: MutableState<Float>,
    drawScope: DrawScope
) {
    val canvas = drawScope.drawContext.canvas
    val paint = Paint()
    val shadowColor = Color(0xFFE0E0E0)
    paint.color = shadowColor
    paint.style = PaintingStyle.Fill
    // The shadow blur is 0.3 times the theme radius in dark mode and 1.2 times otherwise, and the
    // corners use twice that value. For example, a 10 px radius in light mode gives a 12 px blur
    // and 24 px corners.
    val shadowSize = getPx(defaultUITheme.radius)
    paint.setShadow(
        if (defaultUITheme.dark) {
        shadowSize * 0.3f
    } else {
        shadowSize * 1.2f
        }, shadowColor.toArgb())
    // At a scale of 0.5, a 200 by 100 card gives a 100 by 50 rectangle anchored at the top-left.
    val ro = Rect(0f, 0f, width.value * xRatio, newSize.value * xRatio)
    canvas.drawRoundRect(
        ro,
        rx = shadowSize * 2,
        ry = shadowSize * 2,
        paint
    )
}
