/*
 * Clickable icon composables that all route through BaseIcon. BaseIcon wraps any content in a
 * fixed-size box that shrinks while pressed and handles click and long click without a ripple.
 * Each wrapper builds a size and padding modifier and picks a tint before passing an Icon as
 * content. Only PureIcon forwards onLongClick, and only SvgIcon forwards its interaction source.
 */
package com.dalneren.utils.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalneren.utils.canvas.ColorUtils

/**
 * Shared press-to-shrink container: press state drives an animated scale, and clicks are attached
 * only when enabled is true.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BaseIcon(
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) {

    var isPressed by remember { mutableStateOf(false) }
    // The scale animates to 0.8 while isPressed is true and back to 1 on release, so a 24dp icon
    // is drawn at about 19.2dp while held; scale does not change the layout size.
    val animatedScale by animateFloatAsState(
        targetValue = if (isPressed) 0.8f else 1f
    )

    // With indication null, the press feedback comes only from the scale animation below.
    val clickModifier = if (enabled) {
        Modifier.combinedClickable(
            interactionSource = source,
            indication = null,
            onLongClick = { onLongClick?.invoke() },
            onClick = onClick
        )
    } else {
        // When disabled, no click handling is attached, but the pointer loop below still runs.
        Modifier
    }

    // Order matters: the caller's modifier comes first, so any size it sets constrains the
    // trailing default iconSize, which acts only as a fallback.
    val scaleModifier = modifier
        .then(clickModifier)
        .scale(animatedScale)
        // track the press state to shrink the icon while it is held
        .pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent()
                    // Only the first pointer change is read, so extra fingers in a multi-touch
                    // gesture do not affect the press state.
                    val down = event.changes.firstOrNull()
                    // An event with no changes clears the press state whether or not the icon is
                    // enabled, so it cannot stay shrunk.
                    if (down == null) {
                        isPressed = false
                    } else if (enabled) {
                        isPressed = down.pressed
                    }
                }
            }
        }
        .then(Modifier.size(defaultUITheme.iconSize))

    Box(
        modifier = scaleModifier, contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
fun ButtonIcon(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    enabled: Boolean = true,
    size: Dp = defaultUITheme.iconSize,
    label: String? = null,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The size goes into the modifier ahead of BaseIcon's default size, so it wins. For example,
    // size = 32.dp gives a 32dp box even if iconSize is 24dp.
    BaseIcon(
        onClick = onClick,
        modifier = modifier.then(Modifier.size(size)),
        enabled = enabled,
    ) {
        Icon(painter = painter, contentDescription = label, tint = tint)
    }
}


@Composable
fun PureColorIcon(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = Color.Unspecified,
    size: Dp = defaultUITheme.iconSize,
    label: String? = null,
    width: Dp? = null,
    height: Dp? = null,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // A missing dimension falls back to size. For example, width = 32.dp, height = null and size =
    // 24.dp give a 32×24 box.
    val effectiveWidth = width ?: size
    val effectiveHeight = height ?: size
    // The 2dp padding sits inside that box, so a 32×24 box leaves 28×20 for the icon.
    val effectiveModifier = modifier.then(
        Modifier
            .size(width = effectiveWidth, height = effectiveHeight)
            .padding(2.dp)
    )
    BaseIcon(
        onClick = onClick,
        modifier = effectiveModifier,
        enabled = enabled,
    ) {
        Icon(painter = painter, contentDescription = label, tint = tint)
    }
}

@Composable
fun PureIcon(
    painter: Painter,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    tint: Color? = defaultUITheme.iconColor,
    enabled: Boolean = true,
    size: Dp = defaultUITheme.iconSize,
    label: String? = null,
    color: Color? = null,
    outlineColor: Color = defaultUITheme.iconColor,
    width: Dp? = null,
    height: Dp? = null,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val effectiveWidth = width ?: size
    val effectiveHeight = height ?: size
    val effectiveModifier = modifier.then(
        Modifier
            .size(width = effectiveWidth, height = effectiveHeight)
            .padding(2.dp)
    )
    BaseIcon(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = effectiveModifier,
        enabled = enabled,
    ) {

        // outlining requires color
        color?.also {
            // When tint is null, the comparison uses iconColor. A Transparent tint makes outline
            // false and so always draws the backing.
            val outline = tint != Color.Transparent && !ColorUtils.isColorCloseToTarget(
                it.toArgb(),
                (tint ?: defaultUITheme.iconColor).toArgb()
            )
            // When outline is false, an enlarged copy in outlineColor is drawn first, behind the
            // tinted icon below. The 1.1 scale makes it show as a rim around the edges.
            if (!outline) {
                Icon(painter = painter, contentDescription = null, Modifier.scale(1.1f), outlineColor)
            }
        }

        // The null check comes first, so a null tint uses the ambient content color even when
        // disabled. The disabled color applies only when a tint was given.
        val finalTint = when {
            tint == null -> LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
            !enabled -> defaultUITheme.disableIconColor
            else -> tint
        }

        Icon(
            painter = painter, contentDescription = label, tint = finalTint
        )
    }
}


/**
 * Icon with no outline support.
 *
 * - disabled icons with a color use defaultUITheme.disableIconColor
 */
@Composable
fun PureIcon2(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color? = defaultUITheme.iconColor,
    enabled: Boolean = true,
    label: String? = null,
    width: Dp = Dp.Unspecified,
    height: Dp = Dp.Unspecified,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Dp.Unspecified leaves width and height unconstrained, so BaseIcon's default iconSize decides
    // the box unless the caller's modifier sets a size.
    val effectiveModifier = modifier.then(
        Modifier
            .width(width)
            .height(height)
            .padding(2.dp)
    )
    BaseIcon(
        onClick = onClick,
        modifier = effectiveModifier,
        enabled = enabled,
        content = {
            val finalTint = when {
                color == null -> LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                !enabled -> defaultUITheme.disableIconColor
                else -> color
            }

            Icon(
                painter = painter, contentDescription = label, tint = finalTint
            )
        })
}


@Composable
fun SvgIcon(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = defaultUITheme.iconColor,
    enabled: Boolean = true,
    size: Dp = defaultUITheme.iconSize,
    label: String? = null,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {

    val effectiveSize = size
    val effectiveModifier = modifier
        .then(Modifier.size(effectiveSize).padding(2.dp))
    // Forwarding source lets the caller observe the press and hover interactions that
    // combinedClickable emits.
    BaseIcon(
        onClick = onClick,
        modifier = effectiveModifier,
        enabled = enabled,
        source = source,
        content = {
            Icon(painter = painter, contentDescription = label, tint = tint)
        }
    )
}
