/*
 * Drives MainActivity through the Compose test rule and checks that Alt plus a digit, sent as key
 * input to the board, switches the shared Mind's tool. It opens a freshly created map from the
 * bookshelf by clicking its title, waits for the board to appear, then presses each key and reads
 * mind.mode, or guideStep for Alt+4. The After method resets guideStep and mode, since
 * AppGlobals.document is used by the following tests.
 */
package app.mindmap.ui

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
class ToolKeysTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun toolsAsBefore() {
        AppGlobals.document.apply { guideStep = null; mode = "select" } // the map is shared with the next tests
    }

    /** ShortcutManager's tool keys on the board (Alt+1..5) pick the tool row's tools: pen, eraser, selection, area selection, link line. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun altDigitsPickTheToolRowsTools() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map
        val manager = MindFileManager.instance
        manager.createMap(manager.defaultParent(), "Tools", true)
        val mind = AppGlobals.document
        mind.guideStep = null // no step left by an earlier test
        // Starting on the bookshelf screen means the map is opened by clicking its title below
        // rather than through openEntry.
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Index 0 takes the first of the nodes showing the text "Tools", as more than one can
        // match.
        rule.onAllNodesWithText("Tools")[0].performClick()
        // Polls for up to 10 seconds until a board node exists, that is, until the map screen has
        // been composed.
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("board").fetchSemanticsNodes().isNotEmpty() }
        mind.addCard(0f, 0f, "Tools")
        val board = rule.onNodeWithTag("board")
        // Holds AltLeft down while pressing key, then waits for idle so that the tool change is
        // applied before the next assert reads it.
        fun alt(key: Key) {
            board.performKeyInput { withKeyDown(Key.AltLeft) { pressKey(key) } }
            rule.waitForIdle()
        }
        // The keys are pressed out of order (2, 3, 5, 1, 4), so each press moves away from the
        // tool the previous one picked.
        alt(Key.Two)
        assertEquals("erase", mind.mode)
        alt(Key.Three)
        assertEquals("selection", mind.mode)
        alt(Key.Five)
        assertEquals("link", mind.mode)
        alt(Key.One)
        assertEquals("pen", mind.mode)
        // Alt+4 is read from guideStep rather than from mode.
        alt(Key.Four)
        assertEquals("area_selection", mind.guideStep)
    }
}
