/*
 * Draws one clickable SvgIcon from the scrollTopIcon resource as composable content for an
 * AnimatedVisibilityScope. Its click handler is a ShortcutsIconClick built from the list state and
 * coroutine scope given at construction. Size and padding follow the theme in the same way as the
 * scroll-bottom icon.
 */
package app.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lazy.services.FeedbackIconResource
import app.mindmap.ui.ShortcutsIconClick
import com.dalneren.utils.painter
import com.dalneren.utils.view.SvgIcon
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.CoroutineScope

class ShortcutsIconAnimation(
    private val listState: LazyListState,
    private val coroutineScope: CoroutineScope,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val iconPainter = com.dalneren.utils.painter(FeedbackIconResource.scrollTopIcon())
        val materialIcon = q_2.a(0.8f)
        val modifier = Modifier.padding(
            horizontal = defaultUITheme.padding * 3,
            vertical = defaultUITheme.padding * 2,
        )
        // remember keeps the same ShortcutsIconClick across recompositions, so SvgIcon gets a
        // stable handler; it is recreated only when coroutineScope or listState changes.
        val onClick = remember(coroutineScope, listState) { ShortcutsIconClick(1, coroutineScope, listState) }
        SvgIcon(iconPainter, onClick, modifier, size = materialIcon)
    }
}
