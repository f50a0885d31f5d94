package app.cardstyle

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import app.appDrawable
import app.zalbenix.LazyComposeServices
import app.zalbenix.LazyFoundationServices
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.text.SpanType
import com.dalneren.utils.text.toggleSpan
import com.dalneren.utils.text.toggleSpanStyleCurrent
import com.dalneren.utils.text.updateRichStateSelection
import com.dalneren.utils.view.TextState
import com.mohamedrejeb.richeditor.model.RichTextState
import org.jetbrains.compose.resources.DrawableResource

// RichTextToolbarContent's pieces, written from its calls.

private val textColorIcon by lazy { appDrawable("font_color") }
private val textBackgroundIcon by lazy { appDrawable("font_background", "mind") }
private val underlineIcon by lazy { appDrawable("text_underline") }
private val lineThroughIcon by lazy { appDrawable("text_linethrough") }
private val doneIcon by lazy { appDrawable("edit_text_done") }

val LazyComposeServices.textColor: DrawableResource get() = textColorIcon
val LazyComposeServices.textBackgroundColor: DrawableResource get() = textBackgroundIcon
/** The underline toggle's icon (tinted by the toolbar's underline state). */
val LazyFoundationServices.formatBold: DrawableResource get() = underlineIcon
val LazyFoundationServices.formatStrikethrough: DrawableResource get() = lineThroughIcon
/** The done button's icon (it runs the toolbar's onDone). */
val LazyComposeServices.moldCandidatePersistenceContext: DrawableResource get() = doneIcon

/** The underline toggle, as ToggleStrikethroughAction toggles strikethrough: pro only. */
internal fun saveOrToggleBuilderProvider(richTextState: RichTextState, textState: TextState) {
    // Users who aren't pro get no change: it returns before the selection is read or touched.
    if (!PermissionChecker.isGranted()) return
    // The rich state's selection is synced from the text state before the collapsed check below
    // reads it.
    updateRichStateSelection(richTextState, textState)
    // A bare cursor toggles the underline in the current span style. A selected range gets the
    // Underline span toggled over it.
    if (richTextState.selection.collapsed) {
        richTextState.toggleSpanStyleCurrent(textState, SpanStyle(textDecoration = TextDecoration.Underline))
    } else {
        toggleSpan(richTextState, textState, SpanType.Underline, true)
    }
}

internal fun toggleSpanStyleProvider(richTextState: RichTextState, textState: TextState) {
    ToggleStrikethroughAction(richTextState, textState).invoke()
}

// ToggleStrikethroughAction's and a1_2's (the highlight's) Java forms of the selection's collapsed check and their styles.
internal fun isSelectionCollapsed(richTextState: RichTextState): Boolean = richTextState.selection.collapsed

internal fun lineThroughStyle(): SpanStyle = SpanStyle(textDecoration = TextDecoration.LineThrough)

/**
 * The packed ARGB int becomes the Compose colour that the span's background takes.
 */
internal fun backgroundStyle(argb: Int): SpanStyle = SpanStyle(background = getColor(argb))

/** Colours the selection [argb] (ColorPickerPopup's picks). */
internal fun RichTextState.applyColor(argb: Int, textState: TextState) {
    // The colour goes through the same toggleSpan path as the underline, with the ARGB int as the
    // span's value.
    toggleSpan(this, textState, SpanType.Color, argb)
}
