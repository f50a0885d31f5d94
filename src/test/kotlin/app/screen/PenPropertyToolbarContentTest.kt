package app.screen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import app.mindmap.ui.MindPreferences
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
class PenPropertyToolbarContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun toolAsBefore() {
        AppGlobals.document.mode = "select" // the map is shared with the next tests (a tool left on puts off their long presses)
    }

    /** The pen toolbar under the map screen's tool row: a size item becomes the pen's width, a colour opens its picker, Confirm makes it the pen's. */
    @Test
    fun penToolbarSetsWidthAndOpensColourPicker() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map (the summary button's would take the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Pen", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()

        rule.onAllNodesWithTag("mode_pen").filterToOne(isEnabled()).performClick() // the pen tool
        // Size items are picked by index; item 2 gives a width of 11, so changing the size list
        // changes this expectation.
        rule.onNodeWithTag("pen_width_2").performClick()
        assertEquals(11f, mind.penWidth)

        rule.onNodeWithTag("pen_color_1").performClick()
        rule.mainClock.advanceTimeBy(1000)
        // The wheel's tag sits inside a merged node, so only the unmerged tree shows it.
        rule.onNodeWithTag("colorWheel", useUnmergedTree = true).assertExists()
        // The map screen's menu still exists, so the picker opens over the screen instead of
        // replacing it.
        rule.onNodeWithTag("map_menu").assertExists()

        // the popup's Confirm makes the colour the pen's and closes the picker
        rule.onNodeWithText("Confirm label").performClick()
        rule.mainClock.advanceTimeBy(1000)
        // The saved index matches the tapped "pen_color_1", and the pen takes that entry of
        // penColors.
        assertEquals(1, MindPreferences.instance.currentPenColorIndex)
        assertEquals(MindPreferences.instance.penColors[1], mind.penColor)
        rule.onNodeWithTag("colorWheel", useUnmergedTree = true).assertDoesNotExist()
    }
}
