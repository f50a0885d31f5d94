package app.mind.markdown

import app.mindmap.ui.Mind
import app.resources.Card
import java.io.File

/**
 * Writes the cards of the open map's page as Markdown, in the form MarkdownMindMapParser reads
 * back: each top card as a heading, the cards under it as list items, two spaces per level.
 */
object MarkdownWriter {
    /** Writes the page of [mind] to the file at [path]; false when no page is open. */
    fun write(mind: Mind, path: String): Boolean {
        val page = mind.currentPage() ?: return false
        val out = StringBuilder()
        fun item(card: Card, level: Int) {
            // Level 0 is the first list level under a heading, so a card at level 2 gets four
            // spaces.
            out.append("  ".repeat(level)).append("- ").append(plain(card)).append('\n')
            card.children.forEach { item(it, level + 1) }
        }
        // A page with no maps writes an empty file and still returns true.
        page.maps.forEach { map ->
            out.append("# ").append(plain(map.card)).append('\n')
            map.card.children.forEach { item(it, 0) }
        }
        // Overwrites the whole file; an exception from writeText reaches the caller.
        File(path).writeText(out.toString())
        return true
    }

    /** The card's text without its markup, on one line. */
    private fun plain(card: Card): String =
        card.getText().replace(Regex("<br\\s*/?>|\n"), " ").replace(Regex("<[^>]*>"), "")
            .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").trim()
}
