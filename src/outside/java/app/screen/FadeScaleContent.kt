/*
 * Supplies animated-visibility content that renders one target through BookCache.renderTarget with
 * the current progress.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class FadeScaleContent(
    private val progress: MutableState<Float>,
    private val targetId: Long
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Reading progress.value here makes this content recompose whenever the progress state
        // changes.
        BookCache.renderTarget(null, targetId, progress.value)
    }
}
