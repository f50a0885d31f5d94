/*
 * Places the shadow popup body on a ShadowBackground. Each time the lambda runs, it builds a new
 * ShadowPopupContentBody over the view model and visibility state and invokes it right away.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.view.ShadowBackground

class ShadowPopupContent(
    private val viewModel: Mind,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ShadowBackground { ShadowPopupContentBody(viewModel, visibleState)() }
    }
}
