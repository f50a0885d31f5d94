package app.search

import androidx.compose.runtime.mutableStateOf
import app.handler.ErrorHandler
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import menu.BookItem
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

    /** A word searched across the shelf is found in a saved map, which gets its search2.json on the way. */
    @Test
    fun searchAcrossMapsFindsCardInSavedMap() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val item = manager.createMap(manager.defaultParent(), "Holiday", true)
        val mind = Mind().apply { setup() }
        val root = mind.addCard(0f, 0f, "Holiday")!!
        val child = mind.addCard(parent = root, name = "Pack the tent")!!
        mind.currentPage()!!.dirty = true
        mind.map.dirPath = item.mapDir()
        mind.map.dirty = true
        assertTrue(MindMap.saveMap(mind.map, mind))

        val found = mutableListOf<Pair<BookItem, String?>>()
        manager.search(Mind().apply { setup() }, "tent", { book, res -> found.add(book to res?.card?.cardId) }, { _, _ -> }, ErrorHandler(mutableStateOf(true), 1))

        assertEquals(listOf(child.cardId), found.filter { it.first == item }.map { it.second })
        assertTrue(File(item.mapDir() + "/search2.json").isFile)
    }
}
