package app.mindmap.ui

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.layout.Direction
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
class AddChildCardTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The card menu would take the next test's taps. */
    @After
    fun closeTheMenu() {
        AppGlobals.document.closePopups()
    }

    /** The card menu of a horizontal card: "add card left next level" puts the new child on its left side. */
    @Test
    fun leftChildAddedOnTheLeftSide() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide would take the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        // The map is opened on the shared AppGlobals.document, so its state carries over between
        // tests; hence the popups are closed here and after each test.
        mind.openEntry(manager.createMap(manager.defaultParent(), "Sides", true))
        val root = mind.addCard(0f, 250f, "Topic")!!
        root.direction = Direction.Horizontal
        val right = mind.addCard(parent = root, name = "Right")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        mind.closePopups() // a popup an earlier test left open on the shared map would take the press
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // the card menu: a long press on the board, under the tabs, while the card is selected (the gesture handler's timer fires while the finger stays down)
        mind.selectCard(root)
        val board = rule.onNodeWithTag("board")
        board.performTouchInput { down(Offset(40f, 120f)) }
        // Real time passes here, not the test clock: 1200 ms while the finger is down.
        Thread.sleep(1200)
        board.performTouchInput { up() }
        rule.mainClock.advanceTimeBy(1000) // the menu's entries take taps once it has shown
        rule.onNodeWithTag("CardMenu_add_card_left_next_level").performClick()
        // Each poll runs the main looper's pending work before children are checked.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); root.getChildrenFrom().isNotEmpty() }
        // The new left child is kept apart from the visible children. getVisibleChildren still
        // lists only Right, while getChildrenFrom holds just the new card, which is now selected.
        assertEquals(listOf(right), root.getVisibleChildren())
        assertEquals(listOf(mind.selectedCard()), root.getChildrenFrom())
    }

    /** "Add card same level" puts the new card below the selected one; the upper form above it. */
    @Test
    fun siblingAddedBelowAndAbove() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        val root = mind.addCard(0f, 0f, "Week")!!
        val monday = mind.addCard(parent = root, name = "Monday")!!
        mind.selectCard(monday)
        // The right-tab add puts the new card, Tuesday, after Monday.
        mind.addCardsOnRightTab()
        mind.setCardText(mind.selectedCard()!!, "Tuesday")
        mind.selectCard(monday)
        // With false the new card, Sunday, goes before Monday.
        mind.addVerticalCard(false)
        mind.setCardText(mind.selectedCard()!!, "Sunday")
        assertEquals(listOf("Sunday", "Monday", "Tuesday"), root.children.map { it.getText() })
    }
}
