package screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.MouseButton
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.onNodeWithTag
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /** On the board a right-button drag moves the map, a pinch zooms it, the mouse wheel scrolls it and Ctrl+wheel zooms it. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun boardPansAndZooms() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Sea", true))
        mind.addCard(0f, 0f, "Sea")
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitForIdle()
        // a long press an earlier test's gesture left pending on the shared map (its timer runs on
        // the wall clock) would open the board menu over the board and take the drag
        mind.gestureHandler.reset()
        mind.closePopups()
        val board = rule.onNodeWithTag("board")
        // The view as [offsetX, offsetY, scaleX].
        fun t() = mind.currentTransformation().let { listOf(it.offsetX, it.offsetY, it.scaleX) }

        // a drag with the right mouse button moves the map
        board.performMouseInput { moveTo(Offset(300f, 300f)); press(MouseButton.Secondary); moveBy(Offset(-100f, -50f)); release(MouseButton.Secondary) }
        rule.waitForIdle()
        assertEquals(listOf(100f, 50f, 1f), t())
        // The fingers spread from 40 px apart to 200 px apart, five times the distance; the assert
        // only asks for more than 2.
        board.performTouchInput { pinch(center - Offset(20f, 0f), center - Offset(100f, 0f), center + Offset(20f, 0f), center + Offset(100f, 0f), 300) }
        rule.waitForIdle()
        val zoomed = t()
        assertTrue(zoomed[2] > 2f)
        // One wheel step moves offsetY by 8 and leaves offsetX and the scale alone.
        board.performMouseInput { scroll(1f) }
        rule.waitForIdle()
        assertEquals(listOf(zoomed[0], zoomed[1] + 8f, zoomed[2]), t())
        // The key stays down, with no keyUp, so the next scroll is Ctrl+wheel.
        board.performKeyInput { keyDown(Key.CtrlLeft) }
        board.performMouseInput { scroll(1f) }
        rule.waitForIdle()
        // One Ctrl+wheel step scales by 0.7.
        assertEquals(zoomed[2] * 0.7f, t()[2], 0.01f)
    }

    /** The wheel's new view position of a new map is kept: opened again from the shelf, the map shows the same place. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun viewPositionIsKeptAcrossReopen() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map
        val manager = MindFileManager.instance
        val book = manager.createMap(manager.defaultParent(), "Bay", true)
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithTag("map_item_${book.id}").performClick()
        // Three wheel steps at 8 each give offsetY 24, which must survive going back and
        // reopening.
        rule.onNodeWithTag("board").performMouseInput { scroll(3f) }
        rule.onNodeWithTag("map_back").performClick()
        rule.onNodeWithTag("map_item_${book.id}").performClick()
        assertEquals(24f, AppGlobals.document.currentTransformation().offsetY)
    }
}
