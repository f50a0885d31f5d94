/*
 * Renders a row label as primary text, with its string looked up through string() from
 * ScopeRegistryA.thirdScope.
 */
package app.cardstyle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.zalbenix.ScopeRegistryA
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText

@Composable
fun RowScope.TransparentButtonLabel() {
    PrimaryText(string(ScopeRegistryA.thirdScope))
}
