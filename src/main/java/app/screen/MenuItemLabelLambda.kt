/*
 * Draws a menu item's label text inside a row, with the text chosen by kind.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.dalneren.utils.UtilsString
import com.dalneren.utils.string
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.PrimaryText
import resources.StringResources

class MenuItemLabelLambda(
    val kind: Int
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Kind 0 shows the bookshelf menu item string. Every other kind, for example 1 or -1,
        // shows the confirm text in the base button text color.
        when (kind) {
            0 -> {
                PrimaryText(text = string(StringResources.bookshelfMenuItemText.value))
            }
            else -> {
                PrimaryText(text = UtilsString.confirm(), color = DefaultUITheme.baseButtonTextColor)
            }
        }
    }
}
