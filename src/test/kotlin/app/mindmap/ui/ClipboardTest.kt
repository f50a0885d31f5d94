package app.mindmap.ui

import com.dalneren.utils.ComposeContext
import kotlin.io.path.createTempDirectory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The map's card clipboard (ClipboardManager2). */
@RunWith(RobolectricTestRunner::class)
class ClipboardTest {
    /** A card copied with its child is pasted under another card as new cards; undo takes them back. */
    @Test
    fun cardWithChildPastedUnderAnotherCard() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        mind.map.dirPath = createTempDirectory().toString()
        val root = mind.addCard(0f, 0f, "Root")!!
        val source = mind.addCard(parent = root, name = "Plan")!!
        val step = mind.addCard(parent = source, name = "Step")!!
        val target = mind.addCard(parent = root, name = "Goal")!!

        ClipboardManager2.setCard(mind, source, true)
        val pasted = ClipboardManager2.pasteClipboard(mind, target, null, null)!!

        assertEquals(listOf(pasted), target.children)
        assertEquals("Plan", pasted.getText())
        assertEquals(listOf("Step"), pasted.children.map { it.getText() })
        assertNotEquals(source.id, pasted.id)
        assertNotEquals(step.id, pasted.children[0].id)
        assertEquals(listOf(step), source.children)

        mind.undo()
        mind.undo()
        assertTrue(target.children.isEmpty())
    }
}
