/*
 * Composable row content that picks its label by type: 0 shows the bookshelf menu item label in
 * the default primary style, and any other value shows the login button label in white.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import resources.BookshelfStrings
import resources.LoginStrings

class ButtonLabelComposable(
    private val type: Int
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        if (type == 0) {
            val menuLabel = BookshelfStrings.menuItemLabel.value.string()
            PrimaryText(menuLabel)
        } else {
            val buttonLabel = LoginStrings.buttonLabel.value.string()
            PrimaryText(buttonLabel, color = Color.White)
        }
    }
}
