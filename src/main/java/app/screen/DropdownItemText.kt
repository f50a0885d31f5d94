/*
 * Shows the dropdownItemText string resource as primary text; as a RowScope extension it must be
 * called inside a row.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import app.resources.Res
import app.resources.dropdownItemText

@Composable
fun RowScope.DropdownItemText() {
    PrimaryText(
        text = string(Res.string.dropdownItemText)
    )
}
