/*
 * Draws the menu item label string as primary text inside the caller's row and keeps no state.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.menuItemLabel
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText

class MenuItemLabel {
    @Composable
    operator fun RowScope.invoke() {
        PrimaryText(string(Res.string.menuItemLabel))
    }
}
