/*
 * Suspends while animating the scroll state back to offset 0 with the theme's animation spec.
 */
package app.ui.editor

import androidx.compose.foundation.ScrollState
import com.dalneren.utils.view.getDefaultUITheme

class ScrollToStartAction(private val scrollState: ScrollState) {
    suspend operator fun invoke() {
        scrollState.animateScrollTo(0, animationSpec = getDefaultUITheme().animationSpec)
    }
}
