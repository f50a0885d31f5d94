/*
 * Supplies the body of an animated visibility block: a feedback SVG icon on the base background
 * color. The icon is sized to a pixel height held in shared state and padded horizontally by half
 * the theme padding.
 */
package app.ui.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.layout.q_2
import androidx.compose.material.c1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lazy.services.FeedbackIconResource
import com.dalneren.utils.painter
import com.dalneren.utils.view.SvgIcon
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.getPx2dp
import kotlinx.coroutines.CoroutineScope

class AnimatedIconContent(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val heightState: MutableState<Number>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val res = FeedbackIconResource.icon()
        val painter = painter(res)
        val alpha = q_2.a(0.8f)
        // heightState holds pixels, which are converted to dp for the height modifier; reading it
        // here recomposes the block whenever it changes.
        val modifier = Modifier.background(color = defaultUITheme.baseBackgroundColor)
            .height(getPx2dp(heightState.value.toFloat()))
            .padding(horizontal = defaultUITheme.padding / 2)
        // The value is remembered per scope and scroll state, so it is recreated only when either
        // of them changes.
        val verticalScroll = remember(scope, scrollState) { c1_2(scrollState, scope) }
        SvgIcon(painter, verticalScroll, modifier, alpha = alpha)
    }
}
