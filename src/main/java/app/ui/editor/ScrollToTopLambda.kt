/*
 * Animates the scroll state to offset 0, the top, with the theme's animation spec.
 */
package app.ui.editor

import androidx.compose.foundation.ScrollState
import com.dalneren.utils.view.defaultUITheme

class ScrollToTopLambda(
    val scrollState: ScrollState
) {
    suspend operator fun invoke() {
        scrollState.animateScrollTo(0, animationSpec = defaultUITheme.animationSpec)
    }

}
