/*
 * Holds one paragraph's alignment and its styled span list, both mutable.
 */
package com.dalneren.utils.text

import androidx.compose.ui.text.style.TextAlign

data class RichParagraphData(
    var textAlign: TextAlign,
    var richTextStyleList: List<RichSpanStyleCanvas>
)
