/*
 * Checks the bookshelf's side panel filters and its map counter by driving MainActivity under
 * Robolectric. Each test makes its maps through the shared MindFileManager before the activity is
 * built, then waits on visible text, since the shelf fills in after setup. The @Before resets the
 * screen to the bookshelf and sets Utils.inTest. Tests that make maps remove them at the end, so
 * later tests see the shelf's earlier items only.
 */
package app.screen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.resources.Res
import app.resources.history
import app.resources.new_map
import com.dalneren.mind.MainActivity
import com.dalneren.utils.stringBlock
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Before
import org.junit.Rule
import com.dalneren.utils.Utils
import unnamed.AppGlobals
import unnamed.BookshelfEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The bookshelf side panel: Favorites lists only the favorited map, Recycle bin the deleted one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookshelfPanelTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** Each test starts on the bookshelf, whatever screen an earlier test left. */
    @Before
    fun onTheShelf() {
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        // Utils.inTest is set here for every test; the other tests in this package set it to keep
        // guides off the screen.
        Utils.inTest = true
    }

    private fun shown(title: String) = rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun favoritesAndRecycleBinListTheirMaps() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.getInstance()
        // Of the three maps, index 0 is favorited and index 2 is sent to the bin, while index 1
        // stays plain: it must vanish under both Favorite and the recycle bin.
        val made = listOf("Liked map", "Plain map", "Binned map").map { manager.createMap(null, it, false) }
        made[0].favorite = true
        manager.delete(made[2])
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitUntil(10_000) { shown("Plain map") }

        rule.onNodeWithText("Favorite").performClick()
        // Waiting for the plain map to disappear shows that the Favorite filter has been applied
        // before the assert.
        rule.waitUntil(10_000) { !shown("Plain map") }
        assert(shown("Liked map") && !shown("Binned map"))

        rule.onNodeWithText("Recyle bin").performClick()
        rule.waitUntil(10_000) { shown("Binned map") }
        assert(!shown("Liked map") && !shown("Plain map"))
        // the shelf is one for the whole test run: the other tests find it as it was
        manager.books.items.removeAll(made)
        manager.save()
    }

    /** The counter counts the map that "+" made at once, without the shelf being drawn again. */
    @Test
    fun theCounterCountsANewMap() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.getInstance()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitForIdle()
        // The count leaves out folders and deleted maps, so a shelf of 4 maps, 1 of them deleted,
        // plus 1 folder counts 3.
        val maps = { manager.books.items.count { !it.fFolder && !it.isDeleted } }
        val before = maps()
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(stringBlock(Res.string.new_map)).performClick()
        rule.waitUntil(10_000) { maps() == before + 1 }
        // With 3 maps before the tap, this waits for a node showing "4".
        rule.waitUntil(10_000) { shown("${before + 1}") }
    }

    /** History lists the map opened from the shelf, not the one never opened. */
    @Test
    fun historyListsTheOpenedMap() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.getInstance()
        // Both maps are made at the top level and destructured into the one to open and the one
        // never opened.
        val (seen, unseen) = listOf("Seen map", "Unseen map").map { manager.createMap(null, it, true) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitUntil(10_000) { shown("Unseen map") }
        rule.onNodeWithTag("map_item_${seen.id}").performClick()
        // The "board" tag shows that the map screen is up; "map_back" then returns to the shelf.
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("board").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("map_back").performClick()
        rule.waitUntil(10_000) { shown("Unseen map") }

        rule.onNodeWithText(stringBlock(Res.string.history)).performClick()
        rule.waitUntil(10_000) { !shown("Unseen map") }
        assert(shown("Seen map"))
        // Both maps are removed so the history and the shelf of later tests do not list them.
        listOf(seen, unseen).forEach { manager.remove(it) }
    }
}
