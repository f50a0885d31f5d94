/*
 * Suspends while animating the scroll state to its maximum, read once at call time, with the
 * default UI theme's animation spec.
 */
package app.ui.editor

import androidx.compose.foundation.ScrollState
import com.dalneren.utils.view.defaultUITheme

internal class ScrollToEndJob(private val scrollState: ScrollState) {
    suspend operator fun invoke() {
        val maxValue = scrollState.maxValue
        val animationSpec = defaultUITheme.animationSpec
        scrollState.animateScrollTo(maxValue, animationSpec)
    }
}
