/*
 * Animates the scroll state back to offset 0 with the shared theme's animation spec.
 */
package app.ui.editor

import androidx.compose.foundation.ScrollState
import com.dalneren.utils.view.defaultUITheme

class ScrollToStartLambda(
    val scrollState: ScrollState
) {
    suspend operator fun invoke() {
        scrollState.animateScrollTo(0, animationSpec = defaultUITheme.animationSpec)
    }
}
