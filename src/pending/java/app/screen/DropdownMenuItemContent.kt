/*
 * Draws the content of a dropdown menu item: a label, then a spacer and a small tinted dropdown
 * icon, but only while the filter state holds BookshelfFilter.Default. Clicking the icon runs a
 * ListAction built over the same four states, so it works on the filter state this row reads.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme

import app.zalbenix.LazyComposeServices
import app.zalbenix.LazyProvidersB

/**
 * DropdownMenuItem's content.
 */
class DropdownMenuItemContent(
    val expandedState: MutableState<BookshelfFilter>,
    val selectedState: MutableState<out Any?>,
    val countState: MutableState<out Any?>,
    val flagState: MutableState<out Any?>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        PrimaryText(text = string(LazyProvidersB.menuItemLabel.value).toString())
        // With any other filter value, only the label is shown.
        if (expandedState.value == BookshelfFilter.Default) {
            Spacer(modifier = Modifier.width(defaultUITheme.padding))
            val painter = painter(LazyComposeServices.dropdownIcon())
            val iconSize = 16.dp
            val iconColor = defaultUITheme.primaryColor
            // remember with no keys keeps the first ListAction built for this slot, so
            // recomposition does not pass PureIcon a new handler; that handler keeps the states it
            // captured first.
            val onClick = remember { ListAction(expandedState, selectedState, countState, flagState) }
            PureIcon(painter = painter, onClick = onClick, tint = iconColor, size = iconSize)
        }
    }
}
