/*
 * Draws a button label as one line of white primary text, inset on both sides by twice the theme
 * padding.
 */
package app.ui.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dalneren.utils.UtilsString
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme

/**
 * Label content shown inside a BaseButton of the board menu.
 */
class BaseButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        // Fetched on every recomposition rather than remembered, so the label shows whatever
        // UtilsString.restore() returns at that moment.
        val name = UtilsString.restore()
        PrimaryText(
            text          = name,
            modifier      = Modifier.padding(horizontal = defaultUITheme.padding * 2),
            color         = Color.White,
        )
    }
}
