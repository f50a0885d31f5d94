package app.action

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.performTouchInput
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import menu.MindFileManager
import org.junit.After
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
class EraseStrokeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun toolAsBefore() {
        AppGlobals.document.mode = "select" // the map is shared with the next tests (a tool left on puts off their long presses)
    }

    /**
     * On a map opened from the shelf (its view centred on its first map), a pencil stroke drawn
     * on the board goes when the tool row's eraser is dragged straight across it once, and Ctrl+Z on the board
     * brings it back.
     */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun eraserTakesAStrokeOff() {
        // The app code reads its context from here, so it is set before the activity is built.
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map
        val manager = MindFileManager.instance
        manager.createMap(manager.defaultParent(), "Chalk sketch", true)
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        AppGlobals.document.closePopups() // a popup an earlier test left open on the shared map would take the first tap
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onAllNodesWithText("Chalk sketch")[0].performClick()
        // Opening the map is asynchronous; this waits up to ten seconds for the board to appear.
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("board").fetchSemanticsNodes().isNotEmpty() }
        val mind = AppGlobals.document
        // The tag may repeat; filterToOne fails unless exactly one enabled node carries it.
        rule.onAllNodesWithTag("mode_pen").filterToOne(isEnabled()).performClick()
        rule.onNodeWithTag("pen_pencil").performClick()
        val board = rule.onNodeWithTag("board")
        board.performTouchInput {
            down(Offset(200f, 400f))
            // A horizontal stroke along y = 400, from x 200 to 320, in 20 ms steps.
            listOf(230f, 260f, 290f, 320f).forEach { moveTo(Offset(it, 400f)); advanceEventTime(20) }
            up()
        }
        rule.waitForIdle()
        // The later asserts read this same list after the erase and after the undo.
        val strokes = mind.defaultCard()!!.textModel.contents
        assertEquals(1, strokes.size)

        rule.onAllNodesWithTag("mode_erase").filterToOne(isEnabled()).performClick()
        board.performTouchInput {
            down(Offset(262f, 340f))
            // A vertical drag at x = 262 from y 340 to 445 crosses the stroke at y 400, between
            // its points 260 and 290.
            listOf(370f, 395f, 420f, 445f).forEach { moveTo(Offset(262f, it)); advanceEventTime(20) }
            up()
        }
        rule.waitForIdle()
        assertEquals(0, strokes.size)
        // Ctrl+Z after the tool row's tap still reaches the board, with no card selected
        board.performKeyInput { keyDown(Key.CtrlLeft); pressKey(Key.Z); keyUp(Key.CtrlLeft) }
        rule.waitForIdle()
        assertEquals(1, strokes.size)
    }
}
