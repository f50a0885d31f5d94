/*
 * Checks the bookshelf search from end to end. A "Camp" map is saved to its own directory holding
 * a card with the word "tent", and an empty "Garden" map is made beside it. MainActivity's search
 * field then receives the word and its search action. Instead of one waitUntil, the result is
 * polled by hand until the Camp cell shows and the Garden cell is gone. Only after that does the
 * test assert the outcome and open the found map.
 */
package app.screen

import android.os.Looper
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.ImeAction
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookshelfSearchTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** A word searched from the bookshelf's search field lists the map holding it, not the others; a tap opens it. */
    @Test
    fun searchFieldListsTheMatchingMapWhichOpens() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val camp = manager.createMap(manager.defaultParent(), "Camp", true)
        // This Mind is separate from AppGlobals.document and is used only to write Camp's
        // contents.
        val mind = Mind().apply { setup() }
        // The root card "Camp" gets the child "Pitch the tent", which holds the searched word.
        mind.addCard(parent = mind.addCard(0f, 0f, "Camp")!!, name = "Pitch the tent")
        mind.currentPage()!!.dirty = true
        // The map is pointed at Camp's own directory and marked dirty along with its page, so
        // saveMap writes the cards into the map the shelf lists.
        mind.map.dirPath = camp.mapDir()
        mind.map.dirty = true
        assertTrue(MindMap.saveMap(mind.map, mind))
        val garden = manager.createMap(manager.defaultParent(), "Garden", true)

        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The Garden cell must be listed before the search, so its absence afterwards comes from
        // the filter.
        rule.onNodeWithTag("map_item_${garden.id}").assertExists()
        rule.onNode(hasImeAction(ImeAction.Search)).performTextInput("tent")
        rule.onNode(hasImeAction(ImeAction.Search)).performImeAction()
        // The loop runs at most 100 rounds of at least 50 ms each, about five seconds. It ends
        // silently either way, leaving the asserts below to decide the result.
        for (i in 0 until 100) {
            if (rule.onAllNodes(hasTestTag("map_item_${camp.id}")).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodes(hasTestTag("map_item_${garden.id}")).fetchSemanticsNodes().isEmpty()) break
            // Each round idles the main looper and then Compose before sleeping.
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            Thread.sleep(50)
        }
        rule.onNodeWithTag("map_item_${garden.id}").assertDoesNotExist()
        rule.onNodeWithTag("map_item_${camp.id}").performClick()
        rule.onNodeWithTag("board").assertExists()
    }
}
