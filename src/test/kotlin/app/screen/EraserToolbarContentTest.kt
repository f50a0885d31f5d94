package app.screen

import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.mindmap.ui.MindPreferences
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import menu.MindFileManager
import org.junit.After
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
class EraserToolbarContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun toolAsBefore() {
        // Set back to the select tool.
        AppGlobals.document.mode = "select" // the map is shared with the next tests (a tool left on puts off their long presses)
    }

    /** The eraser's toolbar, shown under the map screen's tool row once the eraser is picked: clear erases whole items; its popup's switch. */
    @Test
    fun eraserToolbarSetsModeAndSwitch() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map (the summary button's would take the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Eraser", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // Picks the eraser, which shows its toolbar.
        rule.onNodeWithTag("mode_erase").performClick()
        rule.onNodeWithTag("eraser_clear").performClick()
        rule.waitForIdle()
        assertTrue(MindPreferences.instance.eraseWhole)
        // the choice is saved with the preferences (their save worker writes them shortly after)
        rule.waitUntil(5_000) { Utils.readFromFile(MindPreferences.getPreferencesPath()).contains("\"eraseWhole\":true") }

        rule.onNodeWithTag("eraser_more").performClick()
        // Lets the popup finish opening before its switch is looked for.
        rule.mainClock.advanceTimeBy(1000)
        // The popup's first toggleable node is its switch.
        rule.onAllNodes(isToggleable()).onFirst().performClick()
        assertTrue(mind.cardColors.enabled)

        // back to the pen and pixel erasing, as the other map tests expect (the map and preferences are the app's own)
        MindPreferences.instance.eraseWhole = false
        // More than one node carries mode_pen; only one of them is enabled, and that is the one
        // tapped.
        rule.onAllNodesWithTag("mode_pen").filterToOne(isEnabled()).performClick()
    }
}
