package com.dalneren.utils.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

// The rows of the settings pages.

/**
 * A settings row: an optional icon on a tile of [iconColor], the text and an arrow; a click calls
 * [onClick].
 */
@Composable
fun PrefButton(
    text: String,
    icon: DrawableResource? = null,
    iconColor: Color? = null,
    backgroundModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    showArrow: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Clickable comes before padding, so the 8 dp padding is part of the tap area.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(defaultUITheme.padding * 2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // The caller's backgroundModifier comes first. Clip then comes before background, so
            // the tile colour fills only the rounded shape.
            Box(
                backgroundModifier.clip(RoundedCornerShape(defaultUITheme.radius * 2))
                    .background(iconColor ?: defaultUITheme.primaryColor).padding(defaultUITheme.padding),
            ) {
                // Any size already set in iconModifier wins over iconSize, because an earlier size
                // fixes the constraints the later one must fit. The tint is white in both themes.
                Icon(painterResource(icon), null, iconModifier.size(defaultUITheme.iconSize), tint = Color.White)
            }
            // The gap exists only with an icon, so a row without one starts its text at the row
            // padding.
            Spacer(Modifier.width(defaultUITheme.padding * 2))
        }
        // The weight takes the remaining width, which keeps the arrow at the right end. With
        // showArrow false, the text gets that space too.
        PrimaryText(text, Modifier.weight(1f))
        if (showArrow) SecondaryText("›")
    }
}

/** A settings row with a switch. */
@Composable
fun PrefSwitchButton(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The row itself is not clickable, so only the switch toggles.
    Row(
        Modifier.fillMaxWidth().padding(defaultUITheme.padding * 2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrimaryText(text, Modifier.weight(1f))
        // The switch shows checked as given. Unless onCheckedChange leads the caller to pass the
        // new value, the switch stays where it was.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(checkedThumbColor = defaultUITheme.primaryColor),
        )
    }
}

/**
 * A settings group: [label] over one radio button per entry of [values]; the one at [value] is
 * selected, and a choice calls [onSelect] with its index and text.
 */
@Composable
fun PrefRadioButton(
    label: String,
    value: Int,
    values: List<String>,
    onSelect: (Int, String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(defaultUITheme.padding * 2)) {
        PrimaryText(label)
        // Selection is by index, so duplicate texts stay distinct. A value outside the indices
        // selects nothing.
        values.forEachIndexed { index, text ->
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(index, text) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = index == value,
                    onClick = { onSelect(index, text) },
                    colors = RadioButtonDefaults.colors(selectedColor = defaultUITheme.primaryColor),
                )
                SecondaryText(text)
            }
        }
    }
}

/** A settings row with a slider over [range]; with [showValue] the value stands beside it. */
@Composable
fun PrefSlider(
    text: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    showValue: Boolean = true,
    width: Dp = 300.dp,
) {
    // A fixed width of 300 dp by default, not the full width of the page.
    Column(Modifier.width(width).padding(defaultUITheme.padding * 2)) {
        PrimaryText(text)
        // Keeps 4 dp between the slider and its value.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(defaultUITheme.padding)) {
            Slider(
                value = value,
                onValueChange = onValueChange,
                valueRange = range,
                // a fixed height (the slider's touch height), so that a popup can ask it its intrinsic size
                modifier = Modifier.weight(1f).height(48.dp),
                colors = SliderDefaults.colors(thumbColor = defaultUITheme.primaryColor, activeTrackColor = defaultUITheme.primaryColor),
            )
            // Two decimals in the default locale: 0.5 shows as 0.50, or 0,50 where the comma is
            // the decimal mark.
            if (showValue) SecondaryText("%.2f".format(value))
        }
    }
}

/** Radio buttons in a column, one per option; the chosen option is passed to [onOptionSelected]. */
@Composable
fun ColumnRadioButtons(
    options: List<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
) {
    Column {
        options.forEach { option ->
            Row(
                Modifier.fillMaxWidth().clickable { onOptionSelected(option) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = option == selectedOption,
                    onClick = { onOptionSelected(option) },
                    colors = RadioButtonDefaults.colors(selectedColor = defaultUITheme.primaryColor),
                )
                PrimaryText(option)
            }
        }
    }
}

// The "More" drawer's form of PrefButton with a string resource (PrefButton(MindString.export_as_outline, ...))
/** A settings row labelled with the string [text]; the rest as [PrefButton]. */
@Composable
fun PrefButton(text: org.jetbrains.compose.resources.StringResource, showArrow: Boolean = true, onClick: () -> Unit = {}) =
    PrefButton(com.dalneren.utils.string(text), showArrow = showArrow, onClick = onClick)
