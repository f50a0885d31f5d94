/*
 * Applies, toggles and clears text styles (color, background, size, bold, italic, underline,
 * strikethrough) on a rich-editor RichTextState and keeps a paired TextState in step with it. Each
 * change goes through the editor's span API first. The editor's HTML is then pushed into the
 * TextState, and when a view is attached the text, change callback and selection are refreshed
 * too. The two toggleSpan variants differ in how they decide: one uses the editor's own
 * toggleSpanStyle on its current selection, the other compares an explicit range's present style
 * and then adds or removes. setSpan only adds and clearSpan only removes, while the remaining
 * helpers move HTML and selection between the two states.
 */
package com.dalneren.utils.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.getPx2sp

import com.mohamedrejeb.richeditor.model.RichTextState

/**
 * Gates verbose logging; when false, no message lambda is ever run, so its string is never built.
 */
private val DEBUG = true
private fun verbose(msg: () -> String) {
    if (DEBUG) XLog.dbg(msg())
}

/**
 * Toggles one style on the editor's current selection, or on its pending style when the selection
 * is collapsed. Returns false with no change when either state is null, otherwise true. value must
 * be an Int for Color and Background and a Float for Size; any other type makes that branch do
 * nothing, but the sync below still runs and true is still returned.
 */
fun toggleSpan(
    richTextState: RichTextState?,
    state: TextState?,
    type: SpanType,
    value: Any,
): Boolean {
    if ((richTextState == null) || (state == null)) return false
    verbose {
        val viewPresent = state.view != null
        "toggleSpan: type=$type, value=${value}, view=$viewPresent"
    }
    // Read before any edit, so the same range can be put back after the HTML replaces the text.
    val (start, end) = getTextSelection(richTextState, state)
    when (type) {
        SpanType.Color -> {
            if (value is Int) {
                richTextState.toggleSpanStyle(SpanStyle(color = getColor(value)))
            }
        }
        SpanType.Background -> {
            if (value is Int) {
                richTextState.toggleSpanStyle(SpanStyle(background = getColor(value)))
                // Re-apply the HTML and restore the selection
                richTextState.setHtml(richTextState.toHtml())
                XLog.dbg("selection: $start->$end")
                val range = TextRange(start, end)
                richTextState.selection = range
            }
        }
        SpanType.Size -> {
            if (value is Float) {
                // The Float goes through getPx2sp here and in every other Size branch, so the
                // range toggle's equality check compares like with like.
                richTextState.toggleSpanStyle(SpanStyle(fontSize = getPx2sp(value)))
            }
        }
        SpanType.Typeface -> {
            TODO("Typeface not supported")
        }
        SpanType.Bold -> {
            richTextState.toggleSpanStyle(SpanStyle(fontWeight = FontWeight.Bold))
        }
        SpanType.Italic -> {
            richTextState.toggleSpanStyle(SpanStyle(fontStyle = FontStyle.Italic))
        }

        SpanType.Underline -> {
            richTextState.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline))
        }

        SpanType.Strikethrough -> {
            richTextState.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
        }
    }
    // Syncing happens only with an attached view: updating is set around the HTML and text writes
    // and cleared before onTextChange runs, so listeners are called after the flag is down.
    if (state.view != null) {
        state.data.updating = true
        val html = richTextState.toHtml()
        setTextHtml(state, html)
        state.text = html
        state.data.updating = false
        state.onTextChange?.invoke(state)

        // The selection is restored after the text is replaced, and updateTextRichState runs last,
        // on the restored state.
        setTextSelection(state, start, end)
        updateTextRichState(state)
    }
    return true
}

/**
 * With a TextState, the HTML is stored there first and the editor is loaded from
 * toTextHtml(state), not from html itself, so both end up holding what the TextState produces;
 * without one the editor takes html directly.
 */
fun setTextHtml(richTextState: RichTextState, state: TextState?, html: String) {
    if (state != null) {
        setTextHtml(state, html)
        richTextState.setHtml(toTextHtml(state))
    } else {
        richTextState.setHtml(html)
    }
}

/**
 * Toggles one style over [start, end], choosing add or remove by comparing the range's current
 * style with the requested one. Example: Bold on 2..5 where getSpanStyle reports FontWeight.Bold
 * removes bold from 2..5; any other weight adds it. Null state or editor returns false. Afterwards
 * the HTML is pushed into the TextState whether or not a view is attached, with no selection
 * restore or change callback.
 */
fun toggleSpan(
    richTextState: RichTextState?,
    state: TextState?,
    start: Int,
    end: Int,
    type: SpanType,
    value: Any,
): Boolean {
    if ((richTextState == null) || (state == null)) return false

    verbose { "toggleSpan: [$start, $end], type=$type, value=$value" }

    val range = TextRange(start, end)

    // Current style: the span before the caret when collapsed, else taken from the selected spans
    val currentStyle = richTextState.getSpanStyle(range)

    when (type) {
        SpanType.Color -> {
            if (value is Int) {
                // Removal needs exact equality after getColor; any other current color, including
                // an unset one, leads to the add branch.
                if (currentStyle.color == getColor(value)) {
                    richTextState.removeSpanStyle(SpanStyle(color = getColor(value)), range)
                } else {
                    richTextState.addSpanStyle(SpanStyle(color = getColor(value)), range)
                }
            }
        }
        SpanType.Background -> {
            if (value is Int) {
                if (currentStyle.background == getColor(value)) {
                    richTextState.removeSpanStyle(SpanStyle(background = getColor(value)), range)
                } else {
                    richTextState.addSpanStyle(SpanStyle(background = getColor(value)), range)
                }
            }
        }
        SpanType.Size -> {
            if (value is Float) {
                // Same conversion as the add and remove calls, so a size set earlier by this code
                // compares equal and is removed.
                if (currentStyle.fontSize == getPx2sp(value)) {
                    richTextState.removeSpanStyle(SpanStyle(fontSize = getPx2sp(value)), range)
                } else {
                    richTextState.addSpanStyle(SpanStyle(fontSize = getPx2sp(value)), range)
                }
            }
        }
        SpanType.Typeface -> {
            TODO("Typeface not supported")
        }
        SpanType.Bold -> {
            if (currentStyle.fontWeight == FontWeight.Bold) {
                richTextState.removeSpanStyle(SpanStyle(fontWeight = FontWeight.Bold), range)
            } else {
                richTextState.addSpanStyle(SpanStyle(fontWeight = FontWeight.Bold), range)
            }
        }
        SpanType.Italic -> {
            if (currentStyle.fontStyle == FontStyle.Italic) {
                XLog.dbg("remove italic: ${range.toString()}")
                richTextState.removeSpanStyle(SpanStyle(fontStyle = FontStyle.Italic), range)
            } else {
                XLog.dbg("add italic: ${range.toString()}")
                richTextState.addSpanStyle(SpanStyle(fontStyle = FontStyle.Italic), range)
            }
        }

        SpanType.Underline -> {
            // textDecoration is nullable, and == true sends a null into the add branch.
            if (currentStyle.textDecoration?.contains(TextDecoration.Underline) == true) {
                richTextState.removeSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline), range)
            } else {
                richTextState.addSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline), range)
            }
        }

        SpanType.Strikethrough -> {
            // Underline and strikethrough are checked with contains, so a span carrying both
            // decorations matches each of them and the toggle removes the one asked for.
            if (currentStyle.textDecoration?.contains(TextDecoration.LineThrough) == true) {
                richTextState.removeSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), range)
            } else {
                richTextState.addSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), range)
            }
        }
    }
    setTextHtml(state, richTextState.toHtml())
    return true
}

/**
 * Sets one style over [start, end] in both stores: setSpanStyle records it on the TextState first,
 * then the editor gets addSpanStyle, so calling twice leaves the style on rather than toggling it.
 * The value type checks apply only to the editor side, since setSpanStyle receives value
 * unchecked. No HTML is pushed back and the selection is untouched.
 */
fun setSpan(richTextState: RichTextState?, state: TextState?, start: Int, end: Int, type: SpanType, value: Any): Boolean {
    if ((richTextState == null) || (state == null)) return false
    verbose { "setSpan: [$start, $end], type=$type, value=$value" }
    val range = TextRange(start, end)
    setSpanStyle(state, start, end, type, value)
    when (type) {
        SpanType.Color -> {
            if (value is Int) {
                richTextState.addSpanStyle(SpanStyle(color = getColor(value)), range)
            }
        }
        SpanType.Background -> {
            if (value is Int) {
                richTextState.addSpanStyle(SpanStyle(background = getColor(value)), range)
            }
        }
        SpanType.Size -> {
            if (value is Float) {
                richTextState.addSpanStyle(SpanStyle(fontSize = getPx2sp(value)), range)
            }
        }
        SpanType.Typeface -> {
            TODO("Typeface not supported")
        }
        SpanType.Bold -> {
            richTextState.addSpanStyle(SpanStyle(fontWeight = FontWeight.Bold), range)
        }
        SpanType.Italic -> {
            richTextState.addSpanStyle(SpanStyle(fontStyle = FontStyle.Italic), range)
        }
        SpanType.Underline -> {
            richTextState.addSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline), range)
        }
        SpanType.Strikethrough -> {
            richTextState.addSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), range)
        }
    }
    return true
}

/**
 * Toggles on the editor's current selection or pending style, then refreshes the TextState through
 * updateTextRichState when one is given.
 */
fun RichTextState.toggleSpanStyleCurrent(state: TextState?, spanStyle: SpanStyle) {
    toggleSpanStyle(spanStyle)
    if (state != null) {
        updateTextRichState(state)
    }
}

/**
 * Same flow as toggleSpanStyleCurrent, but it always removes the style.
 */
fun RichTextState.removeSpanStyleCurrent(state: TextState?, spanStyle: SpanStyle) {
    removeSpanStyle(spanStyle)
    if (state != null) {
        updateTextRichState(state)
    }
}

/**
 * Removes one style from the editor's current selection, taking the range from
 * richTextState.selection rather than from the TextState. Removal is attempted whether or not the
 * style is present. The sync back mirrors the selection toggle but runs only with a view and skips
 * the updating flag and updateTextRichState.
 */
fun clearSpan(richTextState: RichTextState?, state: TextState?, type: SpanType, value: Any): Boolean {
    if ((richTextState == null) || (state == null)) return false
    XLog.dbg("clearSpan: [0, 0], type=$type, value=$value")

    // start and end are saved so setTextSelection can restore them once the HTML has replaced the
    // text.
    val selection = richTextState.selection
    val start = selection.start
    val end = selection.end
    val range = TextRange(start, end)

    richTextState.toHtml()

    when (type) {
        SpanType.Color -> {
            if (value is Int) {
                richTextState.removeSpanStyle(SpanStyle(color = getColor(value)), range)
            }
        }
        SpanType.Background -> {
            if (value is Int) {
                if (value == Color.Transparent.toArgb()) {
                    // Transparent means: drop the background
                    val color = Color.Transparent
                    // The first call drops whatever background the pending style holds, so text
                    // typed next has none. The second runs only for a non-empty selection and
                    // removes the background that getSpanStyle reports for it, whatever its color.
                    richTextState.removeSpanStyle(SpanStyle(background = richTextState.currentSpanStyle.background))
                    if (!richTextState.selection.collapsed)   richTextState.removeSpanStyle(SpanStyle(background = richTextState.getSpanStyle(richTextState.selection).background), richTextState.selection)
                } else {
                    // Any other color is removed only as that exact color over the saved range.
                    richTextState.removeSpanStyle(SpanStyle(background = getColor(value)), range)
                }
            }
        }
        SpanType.Size -> {
            if (value is Float) {
                richTextState.removeSpanStyle(SpanStyle(fontSize = getPx2sp(value)), range)
            }
        }
        SpanType.Typeface -> {
            TODO("Typeface not supported")
        }
        SpanType.Bold -> {
            richTextState.removeSpanStyle(SpanStyle(fontWeight = FontWeight.Bold), range)
        }
        SpanType.Italic -> {
            richTextState.removeSpanStyle(SpanStyle(fontStyle = FontStyle.Italic), range)
        }
        SpanType.Underline -> {
            richTextState.removeSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline), range)
        }
        SpanType.Strikethrough -> {
            richTextState.removeSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), range)
        }
    }
    XLog.dbg("after: ${richTextState.toHtml()}")
    if (state.view != null) {
        val html = richTextState.toHtml()
        setTextHtml(state, html)
        XLog.dbg("_set html: $html")
        state.text = html
        state.onTextChange?.invoke(state)

        setTextSelection(state, start, end)
    }

    return true
}

/**
 * Returns the editor's selection unchanged.
 */
fun currentSelectionTextRange(richTextState: RichTextState, ): TextRange {
    return richTextState.selection
}

/**
 * Copies the selection given by getTextSelection into the editor, only when a view is attached and
 * the range differs, so an unchanged selection is not reassigned.
 */
fun updateRichStateSelection(richTextState: RichTextState?, state: TextState?) {
    if ((richTextState == null) || (state == null)) return
    if (state.view == null) return
    val (start, end) = getTextSelection(richTextState, state)
    if ((start != richTextState.selection.start) || (end != richTextState.selection.end)) {
        richTextState.selection = TextRange(start, end)
    }
}

/**
 * Copies size, both colors and the two decorations into a new HtmlTextState; weight and font style
 * are not carried over. fontSize.value is the bare number of the TextUnit, whatever its unit.
 * Example: a combined Underline and LineThrough decoration sets both flags true.
 */
fun SpanStyle.toHtmlState(): HtmlTextState {
    val state = HtmlTextState()
    state.fontSize = fontSize.value
    state.color = color.toArgb()
    state.backgroundColor = background.toArgb()
    state.underline = textDecoration?.contains(TextDecoration.Underline) ?: false
    state.strikethrough = textDecoration?.contains(TextDecoration.LineThrough) ?: false
    return state
}

/**
 * The TextState's HTML wins whenever one is given, so the editor's own toHtml is used only without
 * it.
 */
fun toTextHtml(richTextState: RichTextState, state: TextState?): String {
    return if (state != null) {
        toTextHtml(state)
    } else {
        richTextState.toHtml()
    }
}
