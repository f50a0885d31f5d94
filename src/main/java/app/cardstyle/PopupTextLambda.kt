/*
 * Composable column content that shows the shape toolbar popup string, resolved from resources, as
 * primary text.
 */
package app.cardstyle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.Res
import app.resources.shapeToolbarPopupText
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme

/** Popup body copy. */
internal class PopupTextLambda : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The text is padded by twice the theme's default padding on every side, and the column
        // scope passed in is not used.
        PrimaryText(
            text = Res.string.shapeToolbarPopupText.string(),
            modifier = Modifier.padding(all = defaultUITheme.padding * 2),
        )
    }
}
