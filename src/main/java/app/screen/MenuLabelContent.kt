/*
 * Shows one PrimaryText label inside a row and picks its string by the index. Index 0 passes no
 * colour, so PrimaryText's own default applies; any other index uses the theme's base button text
 * colour.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme
import app.resources.Res.string as Strings
import app.resources.bookshelfMenuItemText
import app.resources.personalPageButtonText
// 0: label of the bookshelf dropdown menu item, otherwise the personal page button label
@Composable
fun RowScope.MenuLabelContent(it: Int) {
    // Any value but 0, negatives included, falls to the else branch, so both 1 and -1 show the
    // personal page label.
    when (it) {
        0 -> {
            PrimaryText(
                text = Strings.bookshelfMenuItemText.string()
            )
        }
        else -> {
            PrimaryText(
                text = Strings.personalPageButtonText.string(),
                color = defaultUITheme.baseButtonTextColor
            )
        }
    }
}
