/*
 * Draws the pager icon as a clickable SVG icon clipped to a circle on the secondary background; a
 * click runs a ScrollToTopClick handler built from the list state and scope.
 */
package app.cardstyle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.dalneren.utils.painter
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.SvgIcon
import kotlinx.coroutines.CoroutineScope
import app.lazy.services.pagerIcon

class PagerIconContent(
    private val listState: LazyListState,
    private val scope: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val icon = pagerIcon().painter()
        // The value named tint is passed to SvgIcon as its size.
        val tint = androidx.compose.foundation.lazy.layout.q_2.a(0.8f)
        // Clipping comes before background so the fill stays inside the circle.
        val modifier = Modifier
            .clip(CircleShape)
            .background(DefaultUITheme.baseBackground2Color)
            .padding(horizontal = DefaultUITheme.padding / 2)

        // Because it is keyed on scope and listState, one handler survives recomposition and is
        // rebuilt only when either key changes.
        val onClick = remember(scope, listState) {
            androidx.compose.foundation.pager.ScrollToTopClick(listState, scope)
        }

        SvgIcon(
            painter = icon,
            onClick = onClick,
            modifier = modifier,
            size = tint
        )
    }
}
