/*
 * Themed text composables: PrimaryText wraps the material Text and does the real work,
 * SecondaryText and TitleText pass their own defaults down to it, and SimpleTextField wraps the
 * material TextField with the colours from textFiledColors and the theme's rounded shape. Every
 * default is read from defaultUITheme each time a function is called, so a change to the theme
 * shows up on the next recomposition.
 */
package com.dalneren.utils.view

import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * Body text in the theme's text color and size; [fontSize] wins over [textSize] when given.
 */
@Composable
fun PrimaryText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = defaultUITheme.textColor,
    textAlign: TextAlign? = null,
    textSize: Dp = defaultUITheme.textSize,
    fontSize: Dp? = null,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // The size comes from fontSize when it is set and from textSize otherwise. With fontSize =
    // null and the default textSize, the theme's body size is used; with fontSize given, textSize
    // is ignored.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = (fontSize ?: textSize).sp,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
    )
}

/** Smaller text in the theme's secondary text color. */
@Composable
fun SecondaryText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = defaultUITheme.secondaryTextColor,
    textAlign: TextAlign? = null,
    textSize: Dp = defaultUITheme.textSecondarySize,
    fontSize: Dp? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // The arguments are passed by position, so their order must follow PrimaryText's parameter
    // list exactly. The null in the fontWeight slot means secondary text never gets a weight of
    // its own.
    PrimaryText(text, modifier, color, textAlign, textSize, fontSize, null, maxLines, overflow)
}

/** A bold title in the theme's title size. */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = defaultUITheme.textColor,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight = FontWeight.Bold,
) {
    // The title size goes into the textSize slot and fontSize stays null, so the title size is
    // always the one used. fontWeight has to be named because fontSize is skipped.
    PrimaryText(text, modifier, color, textAlign, defaultUITheme.titleTextSize, fontWeight = fontWeight)
}

/** The text field colors of the theme: no underline, the primary color for the cursor. */
@Composable
fun textFiledColors(): TextFieldColors = TextFieldDefaults.textFieldColors(
    textColor = defaultUITheme.textColor,
    backgroundColor = defaultUITheme.secondaryBackgroundColor,
    cursorColor = defaultUITheme.primaryColor,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
    focusedLabelColor = defaultUITheme.primaryColor,
    unfocusedLabelColor = defaultUITheme.secondaryTextColor,
    placeholderColor = defaultUITheme.disabledTextColor,
)

/** A text field in the theme's look; [hint] is shown as the placeholder when none is given. */
@Composable
fun SimpleTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    hint: @Composable (() -> Unit)? = null,
    textStyle: TextStyle = TextStyle(color = defaultUITheme.textColor),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    colors: TextFieldColors = textFiledColors(),
) {
    // When both placeholder and hint are given, placeholder wins and hint is dropped. If
    // singleLine is set and maxLines is left at its default, maxLines becomes 1.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder ?: hint,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        colors = colors,
        shape = defaultUITheme.defaultRoundedCornerShape,
    )
}
