/*
 * Supplies row content for a dropdown item that shows one resolved text label and ignores the
 * RowScope receiver.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import app.zalbenix.ScopeRegistryA

class DropdownItemLabel : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        PrimaryText(ScopeRegistryA.dropdownItemLabel.string())
    }
}
