/*
 * Draws a floating menu of four horizontal text buttons over a shadowed background for an area
 * selected on the mind map. Each button comes from HorizontalMenuButton, which clips a clickable
 * row to the theme's rounded shape. It can also draw a vertical divider as tall as the button's
 * measured text. The delete button removes the card's area through the map's mutator and then
 * reloads the map. The style button closes the menu before asking the caller to open the
 * multi-style editor.
 */
package app.ui.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged

import app.mindmap.ui.Mind
import app.resources.Card

import com.dalneren.utils.XLog
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.ShadowBackground
import com.dalneren.utils.view.VerticalBaseDivider
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.getPx2dp

@Composable
fun AreaSelectionMenu(mind: Mind, card: Card?, onShowCardMultiStyleEditor: () -> Unit, dismiss: () -> Unit) {
    ShadowBackground {
        // The delete button passes false, so it draws no divider; each later button draws one.
        HorizontalMenuButton(CARD_DELETE_BUTTON, false) {
            XLog.d("AreaSelectionMenu: CARD_DELETE_BUTTON")
            dismiss()
            // With a null card nothing is removed, but the map is still reloaded on the next line.
            card?.let { mind.mutator.removeArea(it.cardId) }
            mind.reload()
        }
        HorizontalMenuButton(CARD_SINGLE_STYLE_UPDATE_BUTTON, true) {
            XLog.d("AreaSelectionMenu: CARD_SINGLE_STYLE_UPDATE_BUTTON")
            dismiss()
            onShowCardMultiStyleEditor()
        }
        HorizontalMenuButton(CARD_ADD_BUTTON, true) { XLog.d("AreaSelectionMenu: CARD_ADD_BUTTON") }
        HorizontalMenuButton(CARD_MULTI_STYLE_UPDATE_BUTTON, true) { XLog.d("AreaSelectionMenu: CARD_MULTI_STYLE_UPDATE_BUTTON") }
    }
}

@Composable
fun HorizontalMenuButton(
    text: String,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Horizontal padding is twice the theme padding, and vertical padding is half of that. With a
    // theme padding of 4 dp, that gives 8 dp at the sides and 4 dp at the top and bottom.
    val pad = defaultUITheme.padding.times(2f)
    val border = defaultUITheme.dialogRadius
    val shape = RoundedCornerShape(border)

    // The caller's modifier is applied first. Clipping comes before clickable, so the touch ripple
    // stays inside the rounded shape.
    Row(
        modifier = Modifier
            .then(modifier)
            .clip(shape)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Holds the text's height in pixels from the last layout. It starts at 0, so the
            // divider has zero height until the first size change recomposes the row.
            val sh = remember { mutableStateOf(0f) }
            PrimaryText(
                text,
                modifier = Modifier
                    .clip(shape = shape)
                    .padding(horizontal = pad)
                    .padding(vertical = pad / 2)
                    .onSizeChanged { sh.value = it.height.toFloat() }
                    .then(textModifier),
                maxLines = 1
            )
            // The divider's height is the measured pixel height of the text passed through
            // getPx2dp, so it matches the padded text.
            if (showDivider) VerticalBaseDivider(modifier = Modifier.height(getPx2dp(sh.value)))
        }
    }
}
