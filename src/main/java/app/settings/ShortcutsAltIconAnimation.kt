/*
 * Draws one clickable SvgIcon from the scrollBottomIcon resource as composable content for an
 * AnimatedVisibilityScope. The list state and coroutine scope from the constructor are used only
 * to build the click handler. The icon size comes from q_2.a(0.8f).
 */
package app.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.q_2
import androidx.compose.foundation.text.contextmenu.internal.f_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lazy.services.FeedbackIconResource
import com.dalneren.utils.painter
import com.dalneren.utils.view.SvgIcon
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.CoroutineScope

class ShortcutsAltIconAnimation(
    private val listState: LazyListState,
    private val coroutineScope: CoroutineScope,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val iconPainter = com.dalneren.utils.painter(FeedbackIconResource.scrollBottomIcon())
        val materialIcon = q_2.a(0.8f)
        // Padding scales with the theme unit. If defaultUITheme.padding were 4.dp, this gives
        // 12.dp left and right and 8.dp top and bottom.
        val modifier = Modifier.padding(
            horizontal = defaultUITheme.padding * 3,
            vertical = defaultUITheme.padding * 2,
        )
        // Keyed on both coroutineScope and listState, the handler built by f_2 survives
        // recomposition and is rebuilt only when one of them changes.
        val onClick = remember(coroutineScope, listState) { f_2(1, coroutineScope, listState) }
        SvgIcon(iconPainter, onClick, modifier, size = materialIcon)
    }
}
