/*
 * Drives the in-map search from the tool row's More drawer through to a selected hit. The test
 * opens a new map holding a card and a child card, starts MainActivity on the map screen, opens
 * the drawer and then its Search entry, types a word and submits it. The result list fills off the
 * compose clock, so a loop pumps the main looper and the clock until the hit's row appears. A tap
 * on that row must select the child card itself.
 */
package app.cardstyle

import android.os.Looper
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import app.resources.Res
import app.resources.search
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.stringBlock
import menu.MindFileManager
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h1000dp") // as MindMoreMenuTest: the drawer's buttons all on screen
class SearchMapWindowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The More drawer's Search opens the in-map search: a word searched lists its card, and a tap on the hit selects it. */
    @Test
    fun searchShowsTheHitAndJumpsToItsCard() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map
        val mind = AppGlobals.document
        val manager = MindFileManager.instance
        mind.openEntry(manager.createMap(manager.defaultParent(), "Trip", true))
        // Only the child's text contains the searched word, so it should be the single hit.
        val child = mind.addChildCard(mind.addCard(0f, 0f, "Trip")!!, "Book the train")
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Collects the clickable children of the row that holds the selection tool's button, in
        // their order.
        val row = compose.onNodeWithTag("mode_selection").onParent().onChildren().filter(hasClickAction())
        row[row.fetchSemanticsNodes().size - 1].performClick() // the tool row's "More"
        // Advances the compose clock so the drawer has finished opening before its entry is
        // tapped.
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithText(stringBlock(Res.string.search)).performClick()
        compose.mainClock.advanceTimeBy(1000)

        // The search field is found as the one node that accepts text, so onNode fails if a second
        // text field is shown.
        compose.onNode(hasSetTextAction()).performTextInput("train")
        compose.onNode(hasSetTextAction()).performImeAction()
        // Up to 100 rounds, each idling the main looper, advancing the compose clock 100 ms and
        // sleeping 50 ms. The loop waits for a node whose text is exactly the string used below.
        // If that node never appears, the click after the loop is what fails.
        for (i in 0 until 100) {
            if (compose.onAllNodes(hasText("ook the train")).fetchSemanticsNodes().isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
        compose.onNodeWithText("ook the train").performClick()

        // Checks identity, so only the very card object created above passes.
        assertSame(child, mind.selectedCard)
    }
}
