package com.dalneren.utils.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** A filled button in the primary color. */
@Composable
fun BaseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = defaultUITheme.primaryColor,
        contentColor = defaultUITheme.baseButtonTextColor,
    ),
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(defaultUITheme.dialogRadius),
        colors = colors,
        content = content,
    )
}

/** A plain text that reacts to a click, as in the button rows of dialogs (without [onClick], the caller's modifier's click). */
@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = defaultUITheme.textColor,
    textAlign: TextAlign = TextAlign.Center,
    onClick: (() -> Unit)? = null,
) {
    // clip comes before clickable so the ripple stays inside the rounded corners; padding comes
    // after it, so the padded area takes the click too.
    PrimaryText(
        text,
        modifier
            .clip(RoundedCornerShape(defaultUITheme.radius))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(defaultUITheme.padding * 2),
        color,
        textAlign,
    )
}

/** A text on the theme's button background; the caller's modifier makes it clickable. */
@Composable
fun TextButton2(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
) {
    PrimaryText(
        text,
        modifier
            .buttonBackground(color = defaultUITheme.secondaryBackgroundColor)
            .padding(defaultUITheme.padding * 3),
        textAlign = textAlign,
        fontWeight = fontWeight,
    )
}

/** A small text in the primary color; the caller's modifier makes it clickable. */
@Composable
fun LittleTextButton(
    text: String,
    modifier: Modifier = Modifier,
) {
    SecondaryText(
        text,
        modifier.padding(horizontal = defaultUITheme.padding * 2, vertical = defaultUITheme.padding),
        color = defaultUITheme.primaryColor,
    )
}

/** [LittleTextButton] with a rounded outline in the primary color. */
@Composable
fun LittleLineTextButton(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The border is outside the padding, so the outline encloses the text and its padding.
    SecondaryText(
        text,
        modifier
            .border(BorderStroke(1f.px2dp, defaultUITheme.primaryColor), RoundedCornerShape(defaultUITheme.largeRadius))
            .padding(horizontal = defaultUITheme.padding * 3, vertical = defaultUITheme.padding),
        color = defaultUITheme.primaryColor,
    )
}

/** A button without a background of its own. */
@Composable
fun TransparentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // elevation = null keeps the button from drawing any shadow under the transparent background.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = defaultUITheme.textColor,
        ),
        elevation = null,
        content = content,
    )
}

/** A label with a switch at its end. */
@Composable
fun SwitchButton(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all the width left over, which pushes the switch to the row's
        // end.
        PrimaryText(text, Modifier.weight(1f))
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(checkedThumbColor = defaultUITheme.primaryColor),
        )
    }
}

/** A menu row: a colored icon, a label and a switch; a click on the row calls [onClick]. */
@Composable
fun SwitchButton(
    text: String,
    icon: DrawableResource,
    iconColor: Color,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier.clickable(onClick = onClick).padding(defaultUITheme.padding * 2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description: the label beside the icon names the row.
        Icon(painterResource(icon), null, Modifier.size(defaultUITheme.iconSize), tint = iconColor)
        Spacer(Modifier.width(defaultUITheme.padding * 2))
        PrimaryText(text, Modifier.weight(1f))
        // Toggling the switch itself also calls onClick and drops the new value, so row and switch
        // act alike; the caller must flip isChecked.
        Switch(
            checked = isChecked,
            onCheckedChange = { onClick() },
            colors = SwitchDefaults.colors(checkedThumbColor = defaultUITheme.primaryColor),
        )
    }
}

/** The buttons' empty default action, in the form the resource catalogs call it. */
fun defaultButtonAction(): Any = Unit

/** The secondary buttons' empty default action, in the form the resource catalogs call it. */
fun defaultSecondaryButtonAction(): Any = Unit

/** A menu row with a label, an optional icon and a switch, in the form that passes the icon second. */
@Composable
fun SwitchButton(text: String, icon: DrawableResource?, onCheckedChange: (Boolean) -> Unit, checked: Boolean, modifier: Modifier = Modifier) {
    // Without an icon the switch reports its new value directly; with an icon a click on the row
    // reports the inverse of checked.
    if (icon == null) SwitchButton(text, checked, onCheckedChange, modifier)
    else SwitchButton(text, icon, defaultUITheme.iconColor, checked, modifier) { onCheckedChange(!checked) }
}
