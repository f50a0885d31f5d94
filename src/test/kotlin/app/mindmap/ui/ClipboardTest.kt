package app.mindmap.ui

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.resources.Card
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.UtilsString
import menu.MindFileManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** The card menu's copy and paste (ClipboardManager2), from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
class ClipboardTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The card menu would take the next test's taps. */
    @After
    fun closeTheMenu() {
        AppGlobals.document.closePopups()
    }

    /** The card menu for [card]: a long press on the board, under the tabs, while it is selected (the gesture handler's timer fires while the finger stays down). */
    private fun menuOf(mind: Mind, card: Card) {
        mind.selectCard(card)
        val board = rule.onNodeWithTag("board")
        board.performTouchInput { down(Offset(40f, 120f)) }
        // Real time passes here, not the test clock: 1200 ms while the finger is down.
        Thread.sleep(1200)
        board.performTouchInput { up() }
        rule.mainClock.advanceTimeBy(1000) // the menu's entries take taps once it has shown
    }

    /** "Copy all card" on a card with a child, then "paste card" in another card's menu, puts new copies of both under it; undo takes them back. */
    @Test
    fun cardWithChildPastedUnderAnotherCard() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide would take the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        // The map is opened on the shared AppGlobals.document, so popups are closed before launch
        // and after the test.
        mind.openEntry(manager.createMap(manager.defaultParent(), "Clip", true))
        val root = mind.addCard(0f, 250f, "Root")!!
        val source = mind.addCard(parent = root, name = "Plan")!!
        val step = mind.addCard(parent = source, name = "Step")!!
        val target = mind.addCard(parent = root, name = "Goal")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        mind.closePopups() // a popup an earlier test left open on the shared map would take the taps
        Robolectric.buildActivity(MainActivity::class.java).setup()

        menuOf(mind, source)
        rule.onNodeWithText(UtilsString.copy_all_card).performClick()
        rule.onNodeWithTag("map_popup_outside").performTouchInput { click(Offset(5f, 5f)) } // a tap beside the menu closes it
        menuOf(mind, target)
        rule.onNodeWithText(UtilsString.paste_card).performClick()
        // Each poll runs the main looper's pending work before the target's children are checked.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); target.children.isNotEmpty() }
        val pasted = target.children.single()
        assertEquals("Plan", pasted.getText())
        assertEquals(listOf("Step"), pasted.children.map { it.getText() })
        // The pasted card and its child get new ids, not those of the copied cards.
        assertNotEquals(source.id, pasted.id)
        assertNotEquals(step.id, pasted.children[0].id)
        // Copying leaves the source and its child as they were.
        assertEquals(listOf(step), source.children)

        // The undos run on the UI thread once it is idle, after the paste's work has settled.
        rule.runOnIdle { mind.undo(); mind.undo() } // a step for each card put in
        // After both undos the pasted card can no longer be found.
        assertEquals(null, mind.findCardById(pasted.id))
    }
}
