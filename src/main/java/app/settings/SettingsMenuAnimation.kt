/*
 * Wraps a call to FingerGestureSettings as a composable function value taking an
 * AnimatedVisibilityScope, so it can be handed on as animated content. The mind, navigation state
 * and both transition scopes come from the constructor.
 */
package app.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import app.mindmap.ui.Mind

class SettingsMenuAnimation(
    private val settings: Mind,
    private val menuState: NavigationState,
    private val transitionScope: SharedTransitionScope,
    private val visibilityScope: AnimatedVisibilityScope,
) : @Composable (AnimatedVisibilityScope) -> Unit {

	@Composable
	override fun invoke(scope: AnimatedVisibilityScope) {
        FingerGestureSettings(
			mind = settings,
			state = menuState,
			sharedTransitionScope = transitionScope,
			animatedVisibilityScope = visibilityScope,
		)
	}
}
