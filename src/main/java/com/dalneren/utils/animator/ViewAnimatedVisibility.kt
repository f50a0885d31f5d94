package com.dalneren.utils.animator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import com.dalneren.utils.view.defaultUITheme

// Shows and hides content with the theme's animation length, each helper with its own motion.

private fun <T> spec() = tween<T>(defaultUITheme.defaultAnimatedDuration.toInt())

/**
 * The single AnimatedVisibility call that every helper below goes through; the helpers differ only
 * in their transitions. Each spec() call reads the theme's duration again, so the helpers pick up
 * a changed duration when they next build their transitions.
 */
@Composable
private fun ThemedVisibility(
    visible: Boolean,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Transitions combine with +. In the slide helpers, the lambda receives the content's full
    // width: -it starts or ends one full width to the left, and it one full width to the right.
    AnimatedVisibility(visible = visible, enter = enter, exit = exit, content = content)
}

/** Fades and grows in; fades and shrinks out. */
@Composable
fun ViewAnimatedVisibility(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    ThemedVisibility(visible, fadeIn(spec()) + expandIn(spec()), fadeOut(spec()) + shrinkOut(spec()), content)

/** Fades in while scaling up; fades out while scaling down. */
@Composable
fun ViewFadeScaleAnimatedVisibility(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    ThemedVisibility(visible, fadeIn(spec()) + scaleIn(spec()), fadeOut(spec()) + scaleOut(spec()), content)

/** Scales in and out. */
@Composable
fun ViewScaleAnimatedVisibility(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    ThemedVisibility(visible, scaleIn(spec()), scaleOut(spec()), content)

/** Slides in from the start edge and out to it. */
@Composable
fun ViewFromStartAnimatedVisibility(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    ThemedVisibility(visible, slideInHorizontally(spec()) { -it }, slideOutHorizontally(spec()) { -it }, content)

/** Slides in from the end edge and out to it. */
@Composable
fun ViewFromEndAnimatedVisibility(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    ThemedVisibility(visible, slideInHorizontally(spec()) { it }, slideOutHorizontally(spec()) { it }, content)

/** Unfolds downwards and folds up. */
@Composable
fun ViewVerticalAnimatedVisibility(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    ThemedVisibility(visible, fadeIn(spec()) + expandVertically(spec()), fadeOut(spec()) + shrinkVertically(spec()), content)
