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
    }
}
