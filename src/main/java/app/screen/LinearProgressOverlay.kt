/*
 * Draws a full-width linear progress bar in the theme's primary color and reads its fraction from
 * shared state inside an animated visibility scope.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.defaultUITheme
import kotlin.ranges.coerceIn

@Composable
fun AnimatedVisibilityScope.LinearProgressOverlay(progress: MutableState<Float>) {
    // Progress is clamped to 0..1, so 1.4 shows a full bar and -0.2 an empty one.
    LinearProgressIndicator(
        progress = progress.value.coerceIn(0.0f, 1.0f),
        modifier = Modifier.fillMaxWidth(),
        color = defaultUITheme.primaryColor
    )
}
