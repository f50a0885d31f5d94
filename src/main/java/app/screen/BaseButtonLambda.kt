package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.dalneren.utils.UtilsString
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme
import resources.ButtonStrings

/**
 * Content of a base button.
 * Kind 0: centered full-width label of the pay button.
 * Any other kind: white "restore" label of the card style editor.
 */
class BaseButtonLambda(
    private val kind: Int
) : @Composable (RowScope) -> Unit {
    /**
     * The RowScope argument is unused; the call runs inside the caller's composition.
     */
    @Composable
    override fun invoke(p1: RowScope) {
        when (kind) {
            // Kind 0 fills the row width and centers the text so the label sits in the middle of a
            // wide button.
            0 -> PrimaryText(
                string(ButtonStrings.payButtonText.value),
                Modifier.fillMaxWidth(),
                defaultUITheme.baseButtonTextColor,
                TextAlign.Center
            )

            else -> PrimaryText(
                UtilsString.restore(),
                Modifier.padding(horizontal = defaultUITheme.padding * 2),
                Color.White
            )
        }
    }
}
