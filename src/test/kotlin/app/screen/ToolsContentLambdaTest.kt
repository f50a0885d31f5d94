/*
 * Opens a fresh map holding one card in an 800 by 600 dp activity, then drives the board with key
 * presses: the down arrow selects that card, Tab adds a child that starts editing, and Escape ends
 * the editing. It then taps the summary button and counts the page's maps. The map document is the
 * app's shared global, so the map is opened and the screen set before the activity is built.
 */
package app.screen

import android.os.Looper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import org.junit.Assert.assertSame
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import menu.MindFileManager
import org.junit.Assert.assertEquals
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
@Config(qualifiers = "w800dp-h600dp")
class ToolsContentLambdaTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The map screen's summary button adds a summary card for the selected card. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun summaryButtonAddsSummaryCard() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map (the summary button's would take the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Summary", true))
        // The `!!` fails the test at once if no card is made; this card is the root whose child
        // the summary is added for.
        val root = mind.addCard(0f, 250f, "Week")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // the arrow key selects the card, Tab adds its child, selected (as CardDragTest does)
        val board = rule.onNodeWithTag("board")
        board.performKeyInput { pressKey(Key.DirectionDown) }
        // The wait compares by identity, so it passes only once the arrow key has selected this
        // very card.
        rule.waitUntil(5_000) { mind.selectedCard() === root }
        board.performKeyInput { pressKey(Key.Tab) }
        val child = root.children[0]
        // Idling the main looper inside the wait lets posted work run, so the Tab's child can
        // reach the editing state.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); mind.editingCard() === child }
        // Escape ends the child's editing but leaves it selected, and the summary button acts on
        // the selected card.
        board.performKeyInput { pressKey(Key.Escape) }
        rule.waitForIdle()
        assertSame(child, mind.selectedCard())

        rule.onNodeWithTag("map_summary").performClick()
        // One map holds Week and its child, so a count of 2 means the tap added a second map to
        // the page.
        assertEquals(2, mind.currentPage()!!.maps.size)
    }
}
