/*
 * Builds single-line TextState values with the default theme's text color, as an ARGB int, and
 * text size; the String form forwards to it.
 */
package com.dalneren.utils.view

import androidx.compose.ui.graphics.toArgb

var enableStylusTextEditor = false

fun baseTextState(text: String = ""): TextState {
    return TextState(text, textColor = defaultUITheme.textColor.toArgb(),
        maxLines = 1,
        textSize = defaultUITheme.textSize)
}

/** The receiver form of [baseTextState] (WidthSliderEffect). */
@JvmName("baseTextStateOf")
fun String.baseTextState(): TextState = baseTextState(this)
