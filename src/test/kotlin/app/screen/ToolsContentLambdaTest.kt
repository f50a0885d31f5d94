package app.screen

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
class ToolsContentLambdaTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The map screen's summary button adds a summary card for the selected card. */
    @Test
    fun summaryButtonAddsSummaryCard() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map (the summary button's would take the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Summary", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val root = mind.addCard(0f, 0f, "Week")!!
        val child = mind.addCard(parent = root, name = "Monday")!!
        rule.runOnIdle { mind.selectCard(child) }
        rule.onNodeWithTag("map_summary").performClick()
        assertEquals(2, mind.currentPage()!!.maps.size)
    }
}
