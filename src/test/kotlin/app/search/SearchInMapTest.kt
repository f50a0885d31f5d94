package app.search

import app.mindmap.ui.Mind
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SearchInMapTest {
    /** A word searched in the open map finds the card holding it, with the text around the hit, and the map's search2.json is written. */
    @Test
    fun searchFindsCardByItsText() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val item = manager.createMap(manager.defaultParent(), "Trip", true)
        val mind = Mind().apply { setup() }
        val root = mind.addCard(0f, 0f, "Trip")!!
        val child = mind.addCard(parent = root, name = "Book the train")!!

        val section = manager.searchInMap(mind, item, mind.currentPage()!!, "train", { false }, false, null, null)

        val hits = section.entries.single().results
        assertEquals(listOf(child.cardId), hits.map { it.card.cardId })
        assertEquals(listOf(9 to "ook the train"), hits.map { it.index to it.text })
        assertTrue(File(item.mapDir() + "/search2.json").isFile)
    }
}
