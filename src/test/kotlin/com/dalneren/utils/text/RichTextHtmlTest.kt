package com.dalneren.utils.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import com.dalneren.utils.view.TextState
import com.mohamedrejeb.richeditor.model.RichTextState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A card's HTML (bold and colour) goes into the editor state, is styled further and comes back as HTML. */
@RunWith(RobolectricTestRunner::class)
class RichTextHtmlTest {
    @Test
    fun htmlStyledInTheEditorIsWrittenBack() {
        val rich = RichTextState()
        // The paragraph tags add no text, and the spaces between the spans stay in the text.
        setTextHtml(rich, null, "<p>plain <b>bold</b> <span style=\"color: #FF0000\">red</span></p>")
        assertEquals("plain bold red", rich.annotatedString.text)
        val styles = rich.annotatedString.spanStyles
        // Each style must cover exactly its word, not merely overlap it.
        assertTrue(styles.any { it.item.fontWeight == FontWeight.Bold && rich.annotatedString.text.substring(it.start, it.end) == "bold" })
        assertTrue(styles.any { it.item.color == Color.Red && rich.annotatedString.text.substring(it.start, it.end) == "red" })

        // the toolbar's bold on a selection, in the Compose editor (no Android view)
        rich.selection = TextRange(0, 5)
        // toggleSpan answers true when it applied the style.
        assertTrue(toggleSpan(rich, TextState(), SpanType.Bold, true))
        val html = toTextHtml(rich, null)
        // Either form of bold is accepted: a <b> tag or a font-weight style before "plain".
        assertTrue(html, Regex("<b>\\s*plain").containsMatchIn(html) || Regex("font-weight:\\s*bold[^>]*>\\s*plain").containsMatchIn(html))
        // The colour set from the input HTML must still wrap "red" after the edit.
        assertTrue(html, html.contains("red") && Regex("color:[^>]*>red").containsMatchIn(html))
    }
}
