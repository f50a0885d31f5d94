package app.mind.markdown

import app.mindmap.ui.Mind
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.storage.fileExists
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkdownImporterTest {
    /** Pasted markdown becomes a new map on the shelf, named after its first heading, with its tree as cards; the map is saved and opened. */
    @Test
    fun markdownTextImportedAsNewMap() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        val files = MindFileManager.getInstance()

        // "# Trip" becomes both the map title and the root card, the two "##" headings become its
        // children, and "- Train" goes under Tickets.
        val book = with(MarkdownImporter) { files.importFromText(mind, "# Trip\n## Tickets\n- Train\n## Hotel\n", null) }!!
        assertEquals("Trip", book.info.title)
        assertEquals(book, mind.map.getBookItem())
        val root = mind.currentPage()!!.maps.single().card
        assertEquals("Trip", root.getText())
        assertEquals(listOf("Tickets", "Hotel"), root.children.map { it.getText() })
        assertEquals(listOf("Train"), root.children[0].children.map { it.getText() })
        // The map's info file exists under its path, so the import saved the map as well as
        // opening it.
        assertTrue(fileExists(book.path() + "/mapInfo.json"))
    }
}
