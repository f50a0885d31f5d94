/*
 * Animates between navigation targets: it passes the selected target to AnimatedContent, with a
 * transition spec remembered per kind and content built from the mind state, both scopes, the
 * select callback and the selected state.
 */
package app.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import app.mindmap.ui.Mind

class SharedTransitionLambda(
    val kind: Int,
    val selectedState: MutableState<NavigationTarget>,
    val dataState: Mind,
    val transitionScope: SharedTransitionScope,
    val visibilityScope: AnimatedVisibilityScope,
    val onSelect: (Any?) -> Unit
) : Function3<SharedTransitionScope, Composer, Int, Unit> {
    override fun invoke(p1: SharedTransitionScope, p2: Composer, p3: Int) {
        // Reading value here makes a new target recompose this content and start a transition.
        val targetState = selectedState.value
        AnimatedContent(
            targetState,
            transitionSpec = remember(kind) { LoginTransitionSpec(kind) },
            content = rememberComposableLambda(1308817910, true, LoginPageContent(dataState, transitionScope, visibilityScope, onSelect, selectedState))
        )
    }
}
