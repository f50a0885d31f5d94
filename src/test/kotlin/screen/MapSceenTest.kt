package screen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.dalneren.mind.MainActivity
import com.dalneren.mind.writeScreenPng
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapSceenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** A map of the shelf, opened as the bookshelf's tap opens it, is what the map screen's board shows; back leaves it. */
    @Test
    fun openedMapIsShownOnTheBoard() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val book = manager.createMap(manager.defaultParent(), "Garden", true)
        val mind = AppGlobals.document
        mind.openEntry(book)
        mind.addCard(0f, 0f, "Garden")
        AppGlobals.currentScreen = BookshelfEvent.map

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.onNodeWithTag("board").assertExists()
        assertSame(book, mind.map.getBookItem())
        writeScreenPng(activity, "map")

        // leaving the map shows the bookshelf again
        rule.onNodeWithTag("map_back").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("bookshelf").fetchSemanticsNodes().isNotEmpty() }
    }
}
