package app.screen

import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.GuideConfig
import com.dalneren.utils.dialog.composeGuideConfig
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
class MainToolsLayoutContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Runs after each test, even after a failed assertion, so the shared document never keeps a
     * tool on.
     */
    @After
    fun toolAsBefore() {
        AppGlobals.document.mode = "select" // the map is shared with the next tests (a tool left on puts off their long presses)
    }

    /** The map screen's tool row switches the open map from the pen to the selection tool and back. */
    @Test
    fun toolRowSwitchesTheTool() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map (the summary button's would take the first tap)
        composeGuideConfig.value = GuideConfig() // nor one an earlier test's map left on screen
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Tools", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // drawMode holds the tool as a string: "selection" after this tap, "pen" after the next.
        rule.onNodeWithTag("mode_selection").performClick()
        assertEquals("selection", mind.drawMode)

        // the pen button, beside the (disabled) mark of pen mode under the same tag
        rule.onAllNodesWithTag("mode_pen").filterToOne(isEnabled()).performClick()
        assertEquals("pen", mind.drawMode)
    }
}
