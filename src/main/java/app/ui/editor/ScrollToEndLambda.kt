/*
 * Animates scrolling to the maximum offset with the theme's animation spec, the same action as
 * scrolling to the bottom.
 */
package app.ui.editor

import androidx.compose.foundation.ScrollState
import com.dalneren.utils.view.defaultUITheme

class ScrollToEndLambda(
    val scrollState: ScrollState
) {
    suspend operator fun invoke() {
        scrollState.animateScrollTo(scrollState.maxValue, animationSpec = defaultUITheme.animationSpec)
    }
}
