package app.action

import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performClick
import app.mindmap.ui.ActionParam
import app.mindmap.ui.DrawingTool
import app.mindmap.ui.dispatchEvent
import app.pen.BallpointStroke
import app.pen.FountainStroke
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.MotionEvent.Companion.downEvent
import com.dalneren.utils.MotionEvent.Companion.moveEvent
import com.dalneren.utils.MotionEvent.Companion.upEvent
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
class PaintPenActionTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * With the pen picked in the tool row, a drag through the map's touch entry with the fountain
     * pen, then with the ballpoint, leaves each pen's own stroke on the card, undoably.
     */
    @Test
    fun eachPenDrawsItsOwnStroke() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Ink", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // the tool row's pen button puts the board's touch handler in pen mode
        rule.onAllNodesWithTag("mode_pen").filterToOne(isEnabled()).performClick()
        listOf(DrawingTool.FountainPen, DrawingTool.BallpointPen).forEach { pen ->
            mind.setPen(pen)
            listOf(downEvent(160f, 200f), moveEvent(200f, 205f), upEvent(240f, 210f)).forEach {
                mind.dispatchEvent(it, ActionParam())
            }
        }
        // with no card current the pen draws on the map's default card
        val strokes = mind.defaultCard()!!.textModel.contents
        assertEquals(listOf(FountainStroke::class, BallpointStroke::class), strokes.map { it::class })
        // each stroke is one step of the history: undo takes the ballpoint's off again
        mind.actionHistory.undo()
        assertEquals(listOf(FountainStroke::class), strokes.map { it::class })
    }
}
