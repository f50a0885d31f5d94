/*
 * Draws the sort menu row from the current sort order. The label text is followed by an up arrow
 * for TimeAsc, a down arrow for TimeDesc, or nothing for any other filter. Only for the two time
 * orders, a padded icon is added whose click handler is built from all four states, so it can
 * change the order, the menu, the dialog and the selection.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.zalbenix.LazyComposeServices
import app.zalbenix.LazyProvidersB
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.getDefaultUITheme

class SortMenuItem(private val sortOrder: MutableState<BookshelfFilter>, private val expanded : MutableState<Boolean>, private val showDialog : MutableState<Boolean>, private val selection : MutableState<BookMarks>) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {

        // Other filters leave the arrow empty, so the label ends with a trailing space.
        val arrow = when (sortOrder.value) {
            BookshelfFilter.TimeAsc -> "\u2191"
            BookshelfFilter.TimeDesc -> "\u2193"
            else -> ""
        }
        PrimaryText(
            str = "${string(LazyProvidersB.providerUpperE.value)} $arrow"
        )
        // The icon's condition matches exactly the two cases that produce an arrow.
        if (sortOrder.value == BookshelfFilter.TimeDesc || sortOrder.value == BookshelfFilter.TimeAsc) {
            Spacer(Modifier.width(getDefaultUITheme().padding))
            // A new handler object is created on each recomposition and receives the same four
            // states passed to this item.
            PureIcon(
                icon = painter(LazyComposeServices.getHandle49()),
                onClicked = OutlineBuilder(sortOrder = sortOrder, expanded = expanded, showDialog = showDialog, selection = selection),
                color = getDefaultUITheme().primaryColor,
                size = 16.dp
            )
        }
    }
}
