/*
 * Reads both pixel sizes from state and snaps each Animatable to its getPx2dp result; snapTo
 * cancels any running animation on that Animatable instead of continuing it.
 */
package app.ui.editor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.dalneren.utils.view.getPx2dp

/**
 * Snaps the width and height animations to the current pixel sizes converted to dp.
 */
suspend fun sizeAnimationCoroutine(
    widthAnimation: Animatable<Dp, AnimationVector1D>,
    heightAnimation: Animatable<Dp, AnimationVector1D>,
    widthPx: MutableState<Float>,
    heightPx: MutableState<Float>
) {
    val currWidthPx = widthPx.value
    val newWidth = getPx2dp(currWidthPx)
    widthAnimation.snapTo(newWidth)

    // snapTo suspends, so the height is read and snapped only after the width snap has finished.
    val currHeightPx = heightPx.value
    val newHeight = getPx2dp(currHeightPx)
    heightAnimation.snapTo(newHeight)
}
