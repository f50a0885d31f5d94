/*
 * Shows an icon button that opens an anchored popup holding a bookshelf menu column, shaped as a
 * composable lambda that takes an AnimatedVisibilityScope. The shared showPopup state links the
 * two: the icon click sets it true, the popup reads it on each composition, and dismissing sets it
 * false. The view model, grid state, flag state and coroutine scope are only passed on to the menu
 * column.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.dalneren.utils.painter
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.PopupAnchor
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.PureIcon
import kotlinx.coroutines.CoroutineScope
import app.mindmap.ui.Mind
import resources.DrawableResources
import menu.BookItem

class AddMindmapPopupContent(
    val viewModel: Mind,
    val gridState: LazyGridState,
    val showPopup: MutableState<Boolean>,
    val flagState: MutableState<BookItem?>,
    val scope: CoroutineScope
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Box {
            PureIcon(
                painter = painter(DrawableResources.addMindmapIcon.value),
                onClick = { showPopup.value = true },
                modifier = Modifier.padding(end = DefaultUITheme.padding).padding(start = DefaultUITheme.padding),
                label = "add_mindmap"
            )
            // The popup's visibility comes from showPopup.value read here, so when that state
            // changes, this content recomposes and the popup opens or closes.
            PopupView(
                popupState = PopupState(showPopup.value, 0f, 0f),
                onDismissRequest = { showPopup.value = false },
                anchor = PopupAnchor.BottomRight
            ) {
                // A new BookshelfMenuColumn with the same shared states is built each time this
                // content composes, and its Content is called with that column as the receiver.
                with(BookshelfMenuColumn(viewModel, gridState, showPopup, flagState, scope)) { Content() }
            }
        }
    }
}
