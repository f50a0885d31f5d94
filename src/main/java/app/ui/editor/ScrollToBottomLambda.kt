/*
 * Animates the scroll state to its maximum offset with the shared theme's animation spec.
 */
package app.ui.editor

import androidx.compose.foundation.ScrollState
import com.dalneren.utils.view.defaultUITheme

class ScrollToBottomLambda(
    val scrollState: ScrollState
) {

    suspend operator fun invoke() {
        // maxValue is read when called, so later content growth needs another call.
        scrollState.animateScrollTo(scrollState.maxValue, animationSpec = defaultUITheme.animationSpec)
    }
}
