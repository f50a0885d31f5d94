package app.mind.markdown

import org.junit.Assert.assertEquals
import org.junit.Test

class MarkdownMindMapParserTest {
    private fun texts(nodes: List<MarkdownNode>) = nodes.map { it.text }

    @Test
    fun headingsAndListsNestByLevel() {
        val roots = MarkdownMindMapParser.parse(
            "# Plan\n## **Goals**\n- ship\n  - write tests\n- docs & more\n# Notes"
        )
        assertEquals(listOf("Plan", "Notes"), texts(roots))
        val goals = roots[0].children.single()
        assertEquals("Goals", goals.text)
        assertEquals(listOf("ship", "docs & more"), texts(goals.children))
        assertEquals(listOf("write tests"), texts(goals.children[0].children))
        // headings of one level after a skipped level are siblings
        assertEquals(listOf("B", "C"), texts(MarkdownMindMapParser.parse("# A\n### B\n### C").single().children))
    }

    /** Text before any heading is dropped; "1." items are ordered; an image line goes under the list item above it. */
    @Test
    fun numberedItemsAndAnImageUnderTheItemAbove() {
        val roots = MarkdownMindMapParser.parse("intro\n# Steps\n1. Buy\n2. Cook\n![pan](img/pan.png)\n- Serve")
        assertEquals(listOf("Steps"), texts(roots))
        val items = roots[0].children
        assertEquals(listOf("Buy", "Cook", "Serve"), texts(items))
        assertEquals(MarkdownNodeType.ORDERED_LIST, items[1].type)
        assertEquals(listOf("pan" to "img/pan.png"), items[1].children.map { it.text to it.image })
    }
}
