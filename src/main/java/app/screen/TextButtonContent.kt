/*
 * Draws the history tab's label as a single ellipsized line across the full width. It uses the
 * highlight colour when the tab state is history and the theme's text colour otherwise.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.resources.Res
import app.resources.history
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.getDefaultUITheme

class TextButtonContent(private val tabState: MutableState<AllSelection>, private val highlightColor: Color) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading tabState.value here makes the label recompose whenever the selected tab changes.
        PrimaryText(
            string(Res.string.history), Modifier.fillMaxWidth(),
            if (tabState.value == AllSelection.history) highlightColor else getDefaultUITheme().textColor,
            overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }
}
