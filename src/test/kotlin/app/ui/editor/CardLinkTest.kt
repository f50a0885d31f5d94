package app.ui.editor

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.Res
import app.resources.read_mode
import com.dalneren.mind.MainActivity
import com.dalneren.utils.stringBlock
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertNull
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

/**
 * An 800×600 dp window, so the press at (150, 100) falls inside the board.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
class CardLinkTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun menuEntry(label: String) {
        // a long press on the board while a card is selected opens its menu: the gesture handler's timer fires while the finger stays down
        val board = rule.onNodeWithTag("board")
        // The finger stays down for 1.2 s of real time while the test clock stands still.
        board.performTouchInput { down(Offset(150f, 100f)) }
        Thread.sleep(1200)
        board.performTouchInput { up() }
        // Then the test clock moves on 1 s so the menu can appear.
        rule.mainClock.advanceTimeBy(1000)
        // The entry may lie below the menu's visible part.
        rule.onNodeWithText(label).performScrollTo().performClick()
        // Closes the popup, so the next gesture reaches the board.
        rule.onNodeWithTag("map_popup_outside").performClick()
    }

    /** The card menu's create link on the selected card, then insert link on [root] (the left arrow's): [root] gets a jump link to the first. */
    @OptIn(ExperimentalTestApi::class)
    private fun linkFromLeft(mind: Mind, root: Card) {
        menuEntry("Create link")
        // Moves the selection from the link's source to root.
        rule.onNodeWithTag("board").performKeyInput { pressKey(Key.DirectionLeft) }
        // The selection changes asynchronously, so it is polled.
        rule.waitUntil(5_000) { mind.selectedCard() === root }
        menuEntry("Insert link")
    }

    /** The card menu's create link on one card and insert link on another give the second a jump link (ChangeCardLinkAction): jump selects the first; Ctrl+Z takes the link off. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun insertedLinkJumpsAndIsUndone() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide's box takes the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Link", true))
        // addCard may return null; the test then fails here.
        val root = mind.addCard(0f, 250f, "Link")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()
        mind.settings.isFirstMenuShow = false
        val board = rule.onNodeWithTag("board")
        // The first arrow press selects root.
        board.performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { mind.selectedCard() === root }
        // Tab adds a child to root and starts editing it.
        board.performKeyInput { pressKey(Key.Tab) }
        // The child is made through the main looper, so the looper is drained on each poll.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); mind.editingCard() === root.children[0] }
        val child = root.children[0]
        // Ends editing; the child stays selected, which makes it the link's source.
        board.performKeyInput { pressKey(Key.Escape) }

        linkFromLeft(mind, root)
        // Root now links to the child, so the jump selects the child.
        menuEntry("Jump link")
        assertSame(child, mind.selectedCard())

        // Undoes the insert (ChangeCardLinkAction), so root's link goes back to null.
        board.performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.Z) } }
        rule.waitForIdle()
        assertNull(root.cardLink)
    }

    /** In read mode (the "More" drawer's switch) a double tap on a card with a jump link selects the card it links to and shows it (CardView, Card.link, Mind.openLink). */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun readModeDoubleTapJumps() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide would take the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Jump", true))
        val root = mind.addCard(0f, 250f, "Jump")!!
        val target = mind.addCard(3000f, 2000f, "Target")!! // out of sight: the jump brings it into view
        AppGlobals.currentScreen = BookshelfEvent.map
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        mind.settings.isFirstMenuShow = false
        val board = rule.onNodeWithTag("board")
        board.performKeyInput { pressKey(Key.DirectionRight) } // selects the root (nearest the view's centre)
        rule.waitUntil(5_000) { mind.selectedCard() === root }
        board.performKeyInput { pressKey(Key.DirectionRight) } // then the card right of it
        rule.waitUntil(5_000) { mind.selectedCard() === target }
        // The target is selected here, so root gets a jump link to the target.
        linkFromLeft(mind, root)
        val row = rule.onNodeWithTag("mode_selection").onParent().onChildren().filter(hasClickAction())
        // The tool row's last clickable node opens the More drawer.
        row[row.fetchSemanticsNodes().size - 1].performClick()
        rule.onNodeWithText(stringBlock(Res.string.read_mode)).performClick()
        // Back closes the drawer, leaving read mode on.
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        val b = root.bounds
        val t = mind.transformation()
        board.performTouchInput {
            // From map space to the board: scale, then subtract the offset. Centre x 100 at scale
            // 2 with offset 50 gives 150.
            doubleClick(Offset(b.centerX * t.scaleX - t.offsetX, b.centerY * t.scaleY - t.offsetY))
        }
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); mind.selectedCard() === target }
        mind.mode = "select" // the map is shared with the next tests
    }
}
