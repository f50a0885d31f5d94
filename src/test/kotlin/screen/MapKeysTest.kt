package screen

import android.os.Looper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
class MapKeysTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * On a new map, an arrow key selects its card, Tab on the board adds a child card to be edited,
     * and Enter adds the child's sibling below it (NewMapTest checks the board draws Tab's child).
     */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun tabAddsChildCard() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val book = manager.createMap(manager.defaultParent(), "Keys", true)
        val mind = AppGlobals.document
        mind.openEntry(book)
        val root = mind.addCard(0f, 0f, "Keys")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val board = rule.onNodeWithTag("board")

        // With nothing selected, the arrow key selects the only card; waitUntil polls for up to 5
        // s.
        board.performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { mind.selectedCard() === root }

        board.performKeyInput { pressKey(Key.Tab) }
        rule.waitForIdle()
        // Tab added exactly one child, and the child is now selected.
        assertEquals(1, root.children.size)
        val child = root.children[0]
        assertSame(child, mind.selectedCard())

        // the new card is being edited; Escape ends that, Enter adds its sibling below it
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); mind.editingCard() === child }
        // Escape ends the editing first, so Enter reaches the board rather than the editor.
        board.performKeyInput { pressKey(Key.Escape) }
        board.performKeyInput { pressKey(Key.Enter) }
        rule.waitForIdle()
        assertEquals(2, root.children.size)
        assertSame(root.children[1], mind.selectedCard())
        // The sibling sits below: its y is larger.
        assertTrue(root.children[1].y > child.y)
    }

    /** Delete on the board removes the selected card (here the child Tab just added). */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun deleteRemovesTheSelectedCard() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Delete", true))
        val root = mind.addCard(0f, 0f, "Delete")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val board = rule.onNodeWithTag("board")
        board.performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { mind.selectedCard() === root }
        board.performKeyInput { pressKey(Key.Tab) }
        // Read right after Tab; performKeyInput has let the board handle the key.
        val child = root.children[0]
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); mind.editingCard() === child }
        board.performKeyInput { pressKey(Key.Escape) }
        // Escape leaves the child selected, so Delete removes it and not the root.
        assertSame(child, mind.selectedCard())

        board.performKeyInput { pressKey(Key.Delete) }
        // The removal completes through main-looper work, so the looper is idled on each poll.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); root.children.isEmpty() }
        // The card is gone from the page as well, not only from root's children.
        assertTrue(mind.currentPage()!!.findCard(child.cardId) == null)
    }
}
