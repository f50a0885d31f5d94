/*
 * Draws a feedback icon on the theme's base background. Its height comes from heightState in
 * pixels, converted to dp, and it has half the theme padding on each side. It is a composable
 * function object taking AnimatedVisibilityScope, so it can serve as animated-visibility content,
 * although it never reads that scope.
 */
package app.ui.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.layout.q_2
import androidx.compose.material.g4_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dalneren.utils.painter
import com.dalneren.utils.view.SvgIcon
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px2dp
import app.lazy.services.FeedbackIconResource
import kotlinx.coroutines.CoroutineScope

class NoContentMenuIcon(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val heightState: MutableState<Float>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The suppression covers the cast of the remembered click value to a no-argument action.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(animatedScope: AnimatedVisibilityScope) {
        // heightState.value is read during composition, so a new height recomposes the icon. The
        // click action is remembered per scope and scrollState pair and is rebuilt only when
        // either of them changes.
        SvgIcon(
            painter = painter(FeedbackIconResource.feedbackIcon()),
            onClick = remember(scope, scrollState) { g4_2(scrollState, scope) } as () -> Unit,
            modifier = Modifier
                .background(defaultUITheme.baseBackgroundColor)
                .height(heightState.value.px2dp)
                .padding(horizontal = defaultUITheme.padding / 2),
            alpha = q_2.a(0.8f)
        )
    }
}
