/*
 * Composable content for an animated visibility block that draws the scale bar icon. The icon's
 * action is a ScaleBarToggleAction built from the view model and the width, height and visibility
 * states.
 */
package app.cardstyle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.zalbenix.app.Res
import app.zalbenix.app.scaleBarIcon
import app.mindmap.ui.Mind
import com.dalneren.utils.painter
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme

/** Icon shown inside the scale bar's animated visibility block. */
internal class ScaleBarAnimatedIcon(
    private val viewModel: Mind,
    private val widthState: MutableState<Float>,
    private val heightState: MutableState<Float>,
    private val visibleState: MutableState<Boolean>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The icon is padded by one theme padding unit on its end edge only, and the animated
        // visibility scope is not used.
        PureIcon(
            icon = Res.drawable.scaleBarIcon.painter(),
            modifier = Modifier.padding(end = defaultUITheme.padding),
            onAction = remember(viewModel) {
                // Because remember is keyed on viewModel, the same action object is kept across
                // recompositions. It is rebuilt only when viewModel changes, not when any of the
                // three state objects is replaced.
                ScaleBarToggleAction(viewModel, widthState, heightState, visibleState)
            },
        )
    }
}
