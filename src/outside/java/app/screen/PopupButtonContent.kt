/*
 * Supplies a button row that shows a one-line label and a popup whose visibility follows the
 * shared expanded state. Closing the popup writes false back to expanded, and its content is
 * FieldWidth, built from the color, offset state and menu state. offsetState is only passed
 * through to FieldWidth; the popup itself sits at a zero offset.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.dalneren.utils.string
import com.dalneren.utils.view.PopupAnchor
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme
import app.zalbenix.LazyProvidersB

class PopupButtonContent(
    val expanded: MutableState<Boolean>,
    val color: Long,
    private val offsetState: MutableState<DpOffset>,
    private val menuState: MutableState<Boolean>
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The label takes the full row width and is cut to one line with an ellipsis.
        PrimaryText(LazyProvidersB.popupButtonLabel.string(), Modifier.fillMaxWidth(), color = defaultUITheme.textColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // PopupState is rebuilt from expanded.value on every composition, so setting expanded to
        // false on dismiss hides the popup on the next pass.
        PopupView(
            state = PopupState(expanded.value),
            { expanded.value = false },
            anchor = PopupAnchor.Right,
            offset = DpOffset(0.dp, 0.dp)
        ) {
            FieldWidth(color, offsetState, menuState)
        }
    }
}
