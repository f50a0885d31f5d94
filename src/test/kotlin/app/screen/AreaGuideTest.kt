package app.screen

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.Guide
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

/**
 * NATIVE graphics mode lets Robolectric draw for real, so Compose can measure and lay out the
 * activity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AreaGuideTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Taken when the test class is built, so the value can be restored after the test.
     */
    private val guidesWereOff = Utils.inTest

    @After
    fun guidesAsBefore() {
        Utils.inTest = guidesWereOff
        composeGuideConfig.value = GuideConfig() // the guide stays up through a tap in its first second
    }

    /** The area tool (the tool row's button after the selection tool) shows its guide on its first tap; the guide's button opens the profile page. */
    @Test
    fun areaGuideButtonOpensTheProfilePage() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        // Guides show only outside test mode, and this test needs the area guide.
        Utils.inTest = false
        Guide.set("map_summary") // the summary button's guide, which would take the first tap
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Areas", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        // currentScreen is set first, so the activity opens straight on the map.
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val buttons = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // The area button is the next clickable node after the one tagged mode_selection. If no
        // node has that tag, indexOfFirst gives -1 and the first button is taken.
        val area = buttons[buttons.indexOfFirst { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "mode_selection" } + 1]
        // Fetched nodes cannot be clicked, so the same index is looked up again as a node to act
        // on.
        rule.onAllNodes(hasClickAction())[buttons.indexOf(area)].performClick()
        rule.onNodeWithText("Guide button").performClick()
        // The guide's button starts a view activity; its data is the profile link.
        assertEquals("http://shortlink.example/a/profile", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }
}
