package com.dalneren.utils.view

import androidx.compose.ui.text.SpanStyle
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.text.SpanType
import com.dalneren.utils.text.toggleSpan
import com.dalneren.utils.text.toggleSpanStyleCurrent
import com.dalneren.utils.text.updateRichStateSelection
import com.mohamedrejeb.richeditor.model.RichTextState

/**
 * A colour picker's change action selected by [kind]. 2: the text colour picker's
 * (app/ui/editor/TextColorPopup): the picked colour (an ARGB int) colours the selection of [first]
 * (the rich text) or, at a caret, becomes the style typed next, as the highlight picker's a1_2 does
 * with the background.
 */
class ShadowSizeListener(private val kind: Int, private val first: Any?, private val second: Any?) : (Int) -> Unit {
    override fun invoke(argb: Int) {
        // Kinds other than 2 do nothing.
        when (kind) {
            2 -> {
                // first and second must be a RichTextState and a TextState; otherwise the casts
                // throw.
                val richTextState = first as RichTextState
                val textState = second as TextState
                // This runs before the collapsed check, which reads the selection afterwards.
                updateRichStateSelection(richTextState, textState)
                // A caret has no text to colour, so the colour goes into the style for the text
                // typed next.
                if (richTextState.selection.collapsed) {
                    richTextState.toggleSpanStyleCurrent(textState, SpanStyle(color = getColor(argb)))
                } else {
                    toggleSpan(richTextState, textState, SpanType.Color, argb)
                }
            }
        }
    }
}
