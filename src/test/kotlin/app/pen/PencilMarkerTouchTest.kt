package app.pen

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
class PencilMarkerTouchTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun toolAsBefore() {
        // Keeps Utils.inTest's no-guides setting as it is; only the tool is put back.
        AppGlobals.document.mode = "select" // the map is shared with the next tests (a tool left on puts off their long presses)
    }

    /** The pen toolbar's pencil, then its marker, each drag across the board leaves that pen's stroke on the card. */
    @Test
    fun pencilAndMarkerDrawnByTouch() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Sketch", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        mind.closePopups() // a popup an earlier test left open on the shared map would take the first tap
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Only the enabled one of the nodes tagged mode_pen is clicked.
        rule.onAllNodesWithTag("mode_pen").filterToOne(isEnabled()).performClick()
        val board = rule.onNodeWithTag("board")
        // Each pen is picked before its own drag, so each stroke belongs to the pen picked just
        // before it.
        listOf("pen_pencil", "pen_marker").forEach { pen ->
            rule.onNodeWithTag(pen).performClick()
            board.performTouchInput {
                down(Offset(200f, 400f))
                // y rises by x / 10 on each move: 423, 426, 429, 432, 20 ms apart.
                listOf(230f, 260f, 290f, 320f).forEach { moveTo(Offset(it, 400f + it / 10f)); advanceEventTime(20) }
                up()
            }
            rule.waitForIdle()
        }
        val strokes = mind.defaultCard()!!.textModel.contents
        // One stroke per drag, in drawing order: pencil first, then marker.
        assertEquals(listOf(PencilStroke::class, MarkShape::class), strokes.map { it::class })
    }

    /** With a card selected (an arrow key), a pencil drag on the blank board draws a stroke; it does not move the map. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun pencilDrawsWhileACardIsSelected() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map
        val manager = MindFileManager.instance
        manager.createMap(manager.defaultParent(), "Pantry", true)
        // Starts on the bookshelf, so the map is opened by tapping its title.
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        val mind = AppGlobals.document
        mind.closePopups() // a popup an earlier test left open on the shared map would take the first tap
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Takes the first node with the title, as more than one may show it.
        rule.onAllNodesWithText("Pantry")[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("board").fetchSemanticsNodes().isNotEmpty() }
        val t = mind.currentTransformation()
        // Screen point (10, 50) taken through the current transformation. For example, with
        // offsets 0 and scale 2 the card goes at (5, 25).
        val card = mind.addCard((10f + t.offsetX) / t.scaleX, (50f + t.offsetY) / t.scaleY, "Pantry")!! // in sight, above the stroke
        val board = rule.onNodeWithTag("board")
        // The down arrow key selects a card; the wait below confirms it is this one.
        board.performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { mind.selectedCard() === card }
        rule.onAllNodesWithTag("mode_pen").filterToOne(isEnabled()).performClick()
        rule.onNodeWithTag("pen_pencil").performClick()
        // The offsets before the drag; if they are unchanged after it, the map was not panned.
        val offset = mind.currentTransformation().let { listOf(it.offsetX, it.offsetY) }
        board.performTouchInput {
            down(Offset(200f, 400f))
            listOf(230f, 260f, 290f, 320f).forEach { moveTo(Offset(it, 400f)); advanceEventTime(20) }
            up()
        }
        rule.waitForIdle()
        assertEquals(offset, mind.currentTransformation().let { listOf(it.offsetX, it.offsetY) })
        // Exactly one pencil stroke across both cards, whichever of them holds it.
        assertEquals(listOf(PencilStroke::class), (mind.defaultCard()!!.textModel.contents + card.textModel.contents).map { it::class })
    }
}
