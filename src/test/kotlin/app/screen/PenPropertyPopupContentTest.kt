package app.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import com.dalneren.utils.storage.SharedPreferences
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
class PenPropertyPopupContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun toolAsBefore() {
        AppGlobals.document.mode = "select" // the map is shared with the next tests (a tool left on puts off their long presses)
    }

    /** Once the pen settings guide has been shown, the fountain pen (the pen tool taken) opens the pen property popup; its simplify slider sets the map's pen. */
    @Test
    fun fountainPenOpensPenProperties() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map (the summary button's would take the first tap)
        // The guide already counts as shown, so the fountain pen opens the popup and not the
        // guide.
        SharedPreferences.default.putBoolean("show_pen_settings", true).save()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Pen properties", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()

        rule.onAllNodesWithTag("mode_pen").filterToOne(isEnabled()).performClick() // the pen tool
        rule.onNodeWithTag("pen_fountain").performClick()
        // Gives the popup time to show before its slider is looked up.
        rule.mainClock.advanceTimeBy(1000)
        // The first node with a set-progress action is taken as the simplify slider; a slider
        // placed before it would get the value.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).onFirst()
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        // The 0.01 tolerance allows for float rounding on the way from the slider to the pen.
        assertEquals(0.5f, mind.penProperties.simplify, 0.01f)
    }
}
