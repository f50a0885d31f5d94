/*
 * Each card menu entry comes in one of two forms, and CardMenuButton chooses between them with its
 * expand flag: a compact horizontal button (HorizontalCardMenuButton) or a popup row (PopupItem).
 * In the horizontal form a given icon replaces the title, so a row of entries stays narrow. The
 * popup form always shows the title and ignores the icon. In both forms verticalSize and modifier
 * go onto the outer row, while horizontalSize reaches only the text. Dividers are sized from
 * heights measured in pixels and converted to dp.
 */
package app.ui.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import app.resources.Res
import app.resources.ic_arrow_down
import app.resources.ic_arrow_up
import app.resources.left
import app.resources.map_layout_down
import app.resources.right
import com.dalneren.utils.painter
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.VerticalBaseDivider
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px2dp
import org.jetbrains.compose.resources.DrawableResource

// The card menu's buttons and dividers (from BoardMenuKt), shared by CardMenuContent and
// CardMenuContentBody.

/** The icons of the card menu's add entries, shown when the menu is laid out as a row. */
object Icons {
    /**
     * These are getters, not stored values, so each access reads the Res.drawable entry when it is
     * used rather than when Icons is first loaded.
     */
    val Same: DrawableResource get() = Res.drawable.map_layout_down
    val Up: DrawableResource get() = Res.drawable.ic_arrow_up
    val Left: DrawableResource get() = Res.drawable.left
    val Down: DrawableResource get() = Res.drawable.ic_arrow_down
    val Right: DrawableResource get() = Res.drawable.right
}

/**
 * One entry of a popup menu: its title, tappable, with a divider after it when
 * showHorizontalDivider is set (below it when vertical, beside it otherwise).
 */
@Composable
internal fun PopupItem(
    title: String,
    showHorizontalDivider: Boolean = true,
    modifier: Modifier = Modifier,
    vertical: Boolean = false,
    textModifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clipping comes before clickable, so the press indication stays inside the rounded corners.
    Row(
        modifier = modifier.clip(RoundedCornerShape(defaultUITheme.dialogRadius)).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrimaryText(
            title,
            modifier = Modifier.padding(horizontal = defaultUITheme.padding * 2)
                .padding(vertical = defaultUITheme.padding).then(textModifier),
            maxLines = 1
        )
        // In the horizontal layout the divider sits inside the Row, beside the title, with a fixed
        // height of one theme text size.
        if (showHorizontalDivider && !vertical) {
            VerticalBaseDivider(modifier = Modifier.height(defaultUITheme.textSize))
        }
    }
    // In the vertical layout the divider is emitted after the Row in the caller's layout, so it
    // falls below the entry when entries are stacked in a column.
    if (showHorizontalDivider && vertical) {
        BaseDivider()
    }
}

/**
 * Draws one card menu entry in the menu's current form. With expand set and an icon given, the
 * title is replaced by null, so only the icon shows. Without expand, the icon is dropped and the
 * title is shown as a popup row. verticalSize followed by modifier goes to the outer row, and
 * horizontalSize styles only the text.
 */
@Composable
internal fun CardMenuButton(
    expand: Boolean,
    title: String, icon: DrawableResource? = null,
    showHorizontalDivider: Boolean = false,
    verticalSize: Modifier = Modifier, horizontalSize: Modifier = Modifier,
    modifier: Modifier = Modifier,
    onTap: () -> Unit
) {
    if (expand) {
        HorizontalCardMenuButton(
            title = if (icon == null) title else null, icon,
            showHorizontalDivider, verticalSize.then(modifier), horizontalSize, onTap
        )
    } else {
        // This branch always passes vertical as true, so any divider goes below the entry rather
        // than beside it.
        PopupItem(
            title,
            showHorizontalDivider,
            verticalSize.then(modifier),
            true,
            textModifier = horizontalSize,
            onClick = onTap,
        )
    }
}

/**
 * Separates groups of entries. When needScroll is set, the divider is vertical and half the
 * measured height: a height.value of 80 px gives a 40 px divider, converted to dp. Otherwise it is
 * a full horizontal BaseDivider.
 */
@Composable
internal fun CardMenuDivider(
    needScroll: Boolean,
    height: MutableState<Float>
) {
    if (needScroll) {
        VerticalBaseDivider(
            modifier = Modifier.height(height.value.px2dp * 0.5f),
        )
    } else {
        BaseDivider()
    }
}

@Composable
private fun HorizontalCardMenuButton(
    title: String?, icon: DrawableResource?,
    showHorizontalDivider: Boolean = false,
    verticalSize: Modifier, horizontalSize: Modifier,
    onTap: () -> Unit
) {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val clipSize = RoundedCornerShape(defaultUITheme.dialogRadius)
    // iconSize is the title's horizontal padding and twice the icon's padding when the icon shows
    // alone. With a theme padding of 4.dp, iconSize is 8.dp, so a lone icon gets 4.dp on each
    // side.
    val iconSize = defaultUITheme.padding * 2
    Row(
        modifier = Modifier.then(verticalSize).clip(clipSize)
            .clickable(onClick = onTap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // The icon has its own tap handler, which also runs onTap. Its padding is halved when
            // no title follows it.
            PureIcon(
                icon.painter(),
                { onTap() },
                modifier = Modifier.clip(clipSize)
                    .padding(horizontal = if (title == null) iconSize / 2 else iconSize),
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Holds the title's measured height in px. It starts at 0 and stays 0 without a title,
            // so the divider has no height until the text has been measured.
            var iconHeight by remember { mutableStateOf(0f) }
            if (title != null) {
                PrimaryText(
                    title,
                    modifier = Modifier.clip(clipSize)
                        .padding(horizontal = iconSize)
                        .padding(vertical = iconSize / 2).onSizeChanged {
                            // This sits after both paddings, so it reports the size inside them:
                            // the divider matches the text's own height, not the padded button.
                            iconHeight = it.height.toFloat()
                        }.then(horizontalSize), maxLines = 1
                )
            }
            if (showHorizontalDivider) {
                VerticalBaseDivider(
                    modifier = Modifier.height(iconHeight.px2dp),
                )
            }
        }
    }
}

