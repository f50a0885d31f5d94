/*
 * Shows MindMoreMenuContent inside AnimatedContent, keyed on the ApiClient held in contentState.
 * Each change of that value animates from the old content to the new. The receiving
 * SharedTransitionScope and contentState itself are handed into the content.
 */
package app.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind

class MindMoreMenuLayout(
    private val contentState: MutableState<ApiClient>,
    private val spacing: Float,
    private val settings: Mind,
    private val selectedState: MutableState<Any?>,
    private val menuState: NavigationState,
) : @Composable SharedTransitionScope.() -> Unit {

    @Composable
    override fun invoke(scope: SharedTransitionScope) {
        AnimatedContent(
            targetState = contentState.value,
            content = MindMoreMenuContent(spacing, scope, settings, contentState, selectedState, menuState),
        )
    }
}
