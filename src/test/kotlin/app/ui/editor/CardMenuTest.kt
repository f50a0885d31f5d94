package app.ui.editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.mindmap.ui.Mind
import app.resources.Card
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
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

/** The card menu's add entries, in the menu a long press on the map's board opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The menu stays open after its entry; over the next test's board it would take the press. */
    @After
    fun closeMenu() = AppGlobals.document.closePopups()

    /** The map open in MainActivity; a long press on its board, under the tabs, while [card] is selected opens the card's menu (the gesture handler's timer fires while the finger stays down). */
    private fun showMenu(mind: Mind, card: Card) {
        // The screen is set before the activity is built, so the activity opens on the map.
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide would take the first tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The menu is for the selected card, so select it before the press.
        mind.selectCard(card)
        val board = compose.onNodeWithTag("board")
        // (40, 120) lies on the board, below the tabs.
        board.performTouchInput { down(Offset(40f, 120f)) }
        Thread.sleep(1200)
        board.performTouchInput { up() }
        // The sleep above is real time; the compose clock is then moved on so the menu is shown.
        compose.mainClock.advanceTimeBy(1000)
    }

    private fun newMind(): Mind {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        // Each test opens a new map, "Menu", in the document all the tests share.
        return AppGlobals.document.apply { openEntry(manager.createMap(manager.defaultParent(), "Menu", true)) }
    }

    /** "Add card next level" adds a child to the card the menu is for. */
    @Test
    fun nextLevelAddsAChild() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Plan")!!
        showMenu(mind, root)
        compose.onNodeWithTag("CardMenu_add_card_next_level").performClick()
        // The new card is selected and is the root's only child.
        assertEquals(listOf(mind.selectedCard()), root.children)
    }

    /** "Add card same level" adds a sibling below the card. */
    @Test
    fun sameLevelAddsASiblingBelow() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Week")!!
        val monday = mind.addCard(parent = root, name = "Monday")!!
        showMenu(mind, monday)
        compose.onNodeWithTag("CardMenu_add_card_same_level").performClick()
        // The sibling comes right after Monday among the root's children.
        assertEquals(listOf(monday, mind.selectedCard()), root.children)
    }

    /** "Add card parent level" puts a new card between the card and its parent. */
    @Test
    fun parentLevelAddsACardBetween() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Trip")!!
        val tickets = mind.addCard(parent = root, name = "Tickets")!!
        showMenu(mind, tickets)
        compose.onNodeWithTag("CardMenu_add_card_parent_level").performClick()
        val middle = mind.selectedCard()!!
        // The new card takes Tickets' place under the root, and Tickets moves under the new card.
        assertEquals(listOf(middle), root.children)
        assertEquals(listOf(tickets), middle.children)
    }
}
