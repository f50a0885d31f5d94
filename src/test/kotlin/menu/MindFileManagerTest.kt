package menu

import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.mindmap.ui.MapInfo
import app.mindmap.ui.MapManifest
import kotlinx.serialization.json.Json
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MindFileManagerTest {
    /**
     * Compares items by their fields, so a reloaded manager's new objects can equal the originals.
     */
    private fun shelf(m: MindFileManager) =
        m.books.items.map { listOf(it.id, it.parentId, it.mapInfo.title, it.fFolder, it.isDeleted) }

    /** A map moves into a folder, goes to the recycle bin and back, and the index reloads equal. */
    @Test
    fun mapMovesIntoFolderAndComesBackFromTheRecycleBin() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val top = manager.defaultParent()
        val map = manager.createMap(top, "Plan", true)
        val folder = manager.createFolder(top, "Work")
        // createMap also makes the map's folder on disk.
        assertTrue(File(map.mapDir()).isDirectory)

        assertTrue(manager.move(map, folder))
        // Written to disk before the reload at the end.
        manager.save()
        assertEquals(folder, manager.parentOf(map))
        // A folder cannot move into itself. move answers false.
        assertFalse(manager.move(folder, folder))

        manager.delete(map)
        assertEquals(listOf(map), manager.recycleBin())
        assertEquals(emptyList<BookItem>(), manager.itemsOf(folder))
        // Restoring puts the map back in the folder it was deleted from.
        manager.restoreMindMap(map)
        assertEquals(listOf(map), manager.itemsOf(folder))

        // A second manager over the same root reads only what is on disk.
        val reloaded = MindFileManager(manager.rootPath).apply { load() }
        assertEquals(shelf(manager), shelf(reloaded))
    }

    /** A folder goes into no folder inside it, neither moved nor copied (a copy would never end). */
    @Test
    fun aFolderGoesIntoNoFolderInsideIt() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val outer = manager.createFolder(manager.defaultParent(), "Outer")
        val inner = manager.createFolder(manager.createFolder(outer, "Middle"), "Inner")
        assertFalse(manager.move(outer, inner))
        // copy answers null when refused, and nothing appears in the target folder.
        assertNull(manager.copy(outer, inner))
        assertEquals(emptyList<BookItem>(), manager.itemsOf(inner))
    }

    /** A folder in the bin stands there alone: its deleted map shows again when the folder is restored. */
    @Test
    fun aDeletedFolderHidesItsDeletedMapInTheBin() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val folder = manager.createFolder(manager.defaultParent(), "Old")
        val map = manager.createMap(folder, "Notes", true)
        manager.delete(map)
        manager.delete(folder)
        // Only the folder is listed. Its map, deleted first, stays hidden under it.
        assertEquals(listOf(folder), manager.recycleBin().filter { it == folder || it == map })
        manager.restoreMindMap(folder)
        // Restoring the folder leaves the map deleted, now listed on its own.
        assertEquals(listOf(map), manager.recycleBin().filter { it == folder || it == map })
    }

    /** Dragging a map down and "move to top" keep the new order of the folder on disk. */
    @Test
    fun reorderedShelfKeepsItsOrder() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val folder = manager.createFolder(manager.defaultParent(), "Order")
        // New maps go to the front, so the folder lists a, b, c.
        val (c, b, a) = listOf("c", "b", "a").map { manager.createMap(folder, it, true) }

        // Moving a to index 2 gives b, c, a.
        assertTrue(manager.reorderBook(folder, a, 2))
        assertEquals(listOf(b, c, a), manager.itemsOf(folder))
        // Index 0 is "move to top": c, b, a.
        assertTrue(manager.reorderBook(manager.parentOf(c)!!, c, 0))
        val reloaded = MindFileManager(manager.rootPath).apply { load() }
        assertEquals(listOf("c", "b", "a"), reloaded.itemsOf(folder).map { it.mapInfo.title })
    }

    /** A map exported to a .mh file opens again as a new map with its pages and header. */
    @Test
    fun exportedMapOpensAsNewMap() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val map = manager.createMap(manager.defaultParent(), "Trip", true)
        // Version 7 is set so it can be checked after the round trip.
        val manifest = MapManifest(MapInfo(bookId = map.id, title = "Trip", version = 7), listOf("p1.page"))
        File(map.mapDir(), "mapInfo.json").writeText(Json.encodeToString(MapManifest.serializer(), manifest))
        File(map.mapDir(), "p1.page").writeText("cards")
        val path = "${manager.rootPath}/temp/Trip.mh"

        assertTrue(manager.exportToFile(map, path))
        // The opened copy gets a new id, and its mapInfo's bookId is rewritten to that id.
        val opened = manager.openFile(path, true, null)!!
        assertEquals(listOf("Trip", opened.id), listOf(opened.mapInfo.title, opened.mapInfo.bookId))
        assertEquals(7L, opened.mapInfo.version)
        assertEquals("cards", File(opened.mapDir(), "p1.page").readText())
    }
}
