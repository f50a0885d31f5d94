/*
 * Draws tappable text entries for menus. ContextMenuItem passes a full-width, single-line setup
 * and its enabled flag to TextLabel. TextLabel applies that flag twice: to whether the click
 * responds and to the text colour, which switches to the disabled colour when off. Labels longer
 * than their line limit end in an ellipsis.
 */
@file:JvmName("ContextMenuItem")

package app.ui.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.dalneren.utils.view.defaultUITheme

/** One entry of the board's context menu (BoardContentMenuBody): its label, dimmed and not tappable while disabled. */
@Composable
fun ContextMenuItem(
    text: String,
    isEnabled: Boolean = true,
    style: TextStyle = LocalTextStyle.current,
    onClick: () -> Unit,
) {
    // Every context menu entry is a single full-width line with no trailing modifier, so entries
    // line up and long labels are cut with an ellipsis.
    TextLabel(text, true, Modifier.fillMaxWidth(), isEnabled, style, Modifier, onClick)
}

/** A tappable label (on one line when singleLine); trailingModifier goes after the label's padding. */
@Composable
fun TextLabel(
    text: String,
    singleLine: Boolean = true,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    trailingModifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Text(
        text,
        modifier = modifier.clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = defaultUITheme.padding * 2, vertical = defaultUITheme.padding)
            .then(trailingModifier),
        color = if (enabled) defaultUITheme.textColor else defaultUITheme.disabledTextColor,
        style = textStyle,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
    )
}
