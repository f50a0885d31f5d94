/*
 * Mutable record pairing a text run and its TextRange with a SpanStyle and paragraph-edge flags.
 */
package com.dalneren.utils.text

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange

data class RichSpanStyleCanvas(
    var text: String,
    var textRange: TextRange,
    var fullTextRange: SpanStyle,
    var isFirstInParagraph: Boolean,
    var isLastInParagraph: Boolean,
)
