/*
 * Shows a round, semi-transparent feedback icon on the theme's second background color. When
 * tapped, it scrolls the list back to the first item and then collapses the expanded state.
 */
package app.cardstyle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.dalneren.utils.mpainter
import com.dalneren.utils.view.SvgIcon
import com.dalneren.utils.view.defaultUITheme
import app.lazy.services.FeedbackIconResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ScrollToTopButton(
    scope: CoroutineScope,
    listState: LazyListState,
    expandedState: MutableState<Boolean>
) {
    val theme = defaultUITheme

    // Padding is half the theme padding on the horizontal sides only.
    SvgIcon(
        painter= FeedbackIconResource.icon().mpainter(),
        modifier = Modifier.clip(CircleShape)
            .background(theme.baseBackground2Color)
            .padding(horizontal = theme.padding / 2),
        alpha = androidx.compose.foundation.lazy.layout.q_2.a(0.8f),
        onClick = remember<() -> Unit>(scope, listState) {
            {
                // The click lambda is remembered per scope and listState, so recomposition does
                // not build a new one.
                scope.launch {
                    listState.animateScrollToItem(0)
                    // Runs only after animateScrollToItem returns, so the panel collapses once the
                    // scroll has finished. It stays expanded if the coroutine is cancelled during
                    // the scroll.
                    expandedState.value = false
                }
            }
        }
    )
}
