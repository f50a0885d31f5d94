/*
 * Tests of a Mind's undo history and of saving and loading a map. Each test gets its own Mind from
 * newMind, which sets the application context before setup; the history tests count one step per
 * addCard and one per setCardText. The save test writes a map into a TemporaryFolder directory,
 * frees it, and loads it into a new MindMap with a second Mind.
 */
package app.mindmap.ui

import app.resources.Card
import app.resources.CardLink
import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MindTest {
    /**
     * Gives each test a fresh directory that is removed afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private fun newMind(): Mind {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        return Mind().apply { setup() }
    }

    private fun texts(card: Card): List<String> = card.children.map { it.getText() }

    /** A child card added and edited through the Mind is undone step by step and redone. */
    @Test
    fun childCardAddedEditedUndoneRedone() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Shopping")!!
        val child = mind.addCard(parent = root, name = "Milk")!!
        mind.setCardText(child, "Oat milk")
        assertEquals(listOf("Oat milk"), texts(root))

        // Two steps were recorded after the root: adding Milk, then renaming it; the first undo
        // reverses the rename, the second takes the child off the root and empties its parents.
        mind.undo()
        assertEquals(listOf("Milk"), texts(root))
        mind.undo()
        assertEquals(emptyList<String>(), texts(root))
        assertTrue(child.parents.isEmpty())

        // Two redos replay both steps in order: the child goes back under the root, then its text
        // becomes "Oat milk" again.
        mind.redo()
        mind.redo()
        assertEquals(listOf("Oat milk"), texts(root))
        assertTrue(child.parents.contains(root))
    }

    /** An edit made after an undo drops what could have been redone. */
    @Test
    fun anEditAfterAnUndoDropsTheRedo() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Shopping")!!
        mind.addCard(parent = root, name = "Milk")
        mind.undo()
        // Adding Bread after undoing Milk drops the redo, so the redo call below does not bring
        // Milk back and only Bread remains.
        mind.addCard(parent = root, name = "Bread")
        mind.redo()
        assertEquals(listOf("Bread"), texts(root))
    }

    /** A new map with cards and a link, saved, freed and loaded again, has the same cards, texts and link. */
    @Test
    fun savedMapLoadsBackEqual() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Trip")!!
        val a = mind.addCard(parent = root, name = "Tickets")!!
        val b = mind.addCard(parent = root, name = "Hotel")!!
        mind.addCard(parent = a, name = "Train")
        val link = CardLink().apply {
            generateId()
            master = a.cardId
            slave = b.cardId
        }
        val page = mind.currentPage()!!
        page.addLink(link)
        page.dirty = true
        val map = mind.map
        val dir = folder.newFolder("trip").path
        // The map is pointed at the temp dir and flagged dirty, as the page is above, before
        // saveMap, which must return true.
        map.dirPath = dir
        map.dirty = true
        assertTrue(MindMap.saveMap(map, mind))
        map.free()

        val loaded = MindMap()
        // The check below reads only what loadMap brings back from dir, into a new MindMap set up
        // with a new Mind.
        loaded.loadMap(newMind(), dir, null)
        val page2 = loaded.firstPage()!!
        val root2 = page2.maps.single().card
        assertEquals("Trip", root2.getText())
        assertEquals(listOf("Tickets", "Hotel"), texts(root2))
        assertEquals(listOf("Train"), texts(root2.children[0]))
        // The cardId values, and not only the texts, must survive the round trip; the link must
        // keep its id, master and slave.
        assertEquals(listOf(a.cardId, b.cardId), root2.children.map { it.cardId })
        assertEquals(listOf(link.id to (a.cardId to b.cardId)), page2.links.map { it.id to (it.master to it.slave) })
    }
}
