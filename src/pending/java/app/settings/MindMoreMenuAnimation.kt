/*
 * Adapts MindMoreMenu into a composable extension function on AnimatedVisibilityScope, so it can
 * be passed as animated content. The menu receives the settings, navigation state and both scopes
 * captured at construction.
 */
package app.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import app.mindmap.ui.Mind

class MindMoreMenuAnimation(
    private val settings: Mind,
    private val menuState: NavigationState,
    private val transitionScope: SharedTransitionScope,
    private val visibilityScope: AnimatedVisibilityScope,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        MindMoreMenu(
            settings = settings,
            animatedVisibilityScope = visibilityScope,
            sharedTransitionScope = transitionScope,
            menuState = menuState,
        )
    }
}
