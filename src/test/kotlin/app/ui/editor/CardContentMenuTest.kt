package app.ui.editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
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
class CardContentMenuTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun toolAsBefore() {
        AppGlobals.document.mode = "select" // the map is shared with the next tests (a tool left on puts off their long presses)
    }

    /** A pencil stroke lassoed with the selection tool opens the contents' menu; its delete takes the stroke off, undo brings it back. */
    @Test
    fun lassoedStrokeDeletedFromItsMenu() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Lasso", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        mind.closePopups() // a popup an earlier test left open on the shared map would take the first tap
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // More than one node has the "mode_pen" tag; filterToOne fails unless exactly one of them
        // is enabled.
        rule.onAllNodesWithTag("mode_pen").filterToOne(isEnabled()).performClick()
        rule.onNodeWithTag("pen_pencil").performClick()
        val board = rule.onNodeWithTag("board")
        board.performTouchInput {
            // A horizontal stroke from x 200 to 320 at y 400, with moves 20 ms apart.
            down(Offset(200f, 400f))
            listOf(230f, 260f, 290f, 320f).forEach { moveTo(Offset(it, 400f)); advanceEventTime(20) }
            up()
        }
        rule.waitForIdle()
        // The live contents list of the default card, so the later size checks see the delete and
        // the undo.
        val strokes = mind.defaultCard()!!.textModel.contents
        assertEquals(1, strokes.size)

        rule.onAllNodesWithTag("mode_selection").filterToOne(isEnabled()).performClick()
        board.performTouchInput {
            // A lasso around the stroke, from 180 to 340 by 360 to 440, ending at y 362, close to
            // its start, so the loop closes.
            down(Offset(180f, 360f))
            listOf(Offset(340f, 360f), Offset(340f, 440f), Offset(180f, 440f), Offset(180f, 362f))
                .forEach { moveTo(it); advanceEventTime(20) }
            up()
        }
        rule.waitForIdle()
        rule.onNodeWithTag("CardContentMenu_delete").performClick()
        assertEquals(0, strokes.size)
        // Undo through the history; the same list must hold the stroke again.
        mind.actionHistory.undo()
        assertEquals(1, strokes.size)
    }
}
