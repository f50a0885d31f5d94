/*
 * Builds two Compose pieces driven by caller-owned states. TextButtonContent draws a full-width
 * label and a popup listing TextButtonPopupItems. The popup's visibility follows isVisiblePop,
 * which the popup sets to false on dismiss, and its offset comes from popupWidth. PopupViewContent
 * draws a title and a switch whose checked value is isVisiblePop; toggling writes the new value
 * and then calls refresh on the Mind. Sizes and colours come from defaultUITheme.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.dalneren.utils.string
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.SwitchButton
import com.dalneren.utils.view.defaultUITheme
import app.mindmap.ui.Mind
import res.Strings
import res.bookshelfTextButtonText
import res.scaleBarPopupTitle
import res.scaleBarSwitchLabel

@Composable
fun TextButtonContent(
    rowScope: RowScope,
    isVisiblePop: MutableState<Boolean>,
    popupWidth: MutableState<Dp>
) {
    with(rowScope) {
        PrimaryText(
            txt = Strings.bookshelfTextButtonText.string(),
            modifier = Modifier.fillMaxWidth(),
            color = defaultUITheme.textColor
        )
        // A new PopupState is built from isVisiblePop on each recomposition, so with a popupWidth
        // of 200.dp the popup shows at -100.dp on x and 0 on y whenever the state is true.
        PopupView(
            state = PopupState(isVisiblePop.value),
            onDismiss = {
                isVisiblePop.value = false
            },
            // Shifts the popup left by half of its width
            offset = DpOffset(-popupWidth.value / 2, 0.dp),
            content = {
                TextButtonPopupItems()
            }
        )
    }
}

@Composable
fun PopupViewContent(
    columnScope: ColumnScope,
    self: Mind,
    isVisiblePop: MutableState<Boolean>
) {
    with(columnScope) {
        Column {
            val fontSize = defaultUITheme.textSecondarySize
            PrimaryText(
                txt = Strings.scaleBarPopupTitle.string(),
                modifier = Modifier.padding(horizontal = defaultUITheme.padding * 3)
                    .padding(top = defaultUITheme.scenePadding),
                fontSize = fontSize
            )
            val padding = defaultUITheme.padding
            // With a theme padding of 8.dp, the row gets 4.dp on top and 16.dp at the start, while
            // the title above gets 24.dp on each side.
            Row(
                modifier = Modifier.padding(top = padding / 2)
                    .padding(start = defaultUITheme.padding * 2)
            ) {
                // The state is written before self.refresh() runs, and the switch's checked value
                // reads that same state, so the switch shows the new value on the next
                // recomposition.
                SwitchButton(
                    text = Strings.scaleBarSwitchLabel.string(),
                    checked = isVisiblePop.value,
                    onCheckedChange = {
                        isVisiblePop.value = it
                        self.refresh()
                    }
                )
            }
        }
    }
}
