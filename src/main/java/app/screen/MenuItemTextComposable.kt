/*
 * Shows the dropdown item label as primary text in the row, turning the resolved resource string
 * into text with toString.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import app.resources.Res.string as Strings
import app.resources.dropdownItemText
// ドロップダウンメニュー項目のテキスト
@Composable
fun RowScope.MenuItemTextComposable() {
    PrimaryText(
        Strings.dropdownItemText.string().toString()
    )
}
