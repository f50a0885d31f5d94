package app.screen

import android.view.KeyEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import menu.BookItem
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals

/** The map screen's tabs from MainActivity: maps opened from the bookshelf get tabs, which switch, close and rename the map. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
class MapTabsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Getters, so every use reads the singleton as it is now, not one captured when the test class
     * was built.
     */
    private val manager get() = MindFileManager.getInstance()
    private val mind get() = AppGlobals.document

    /**
     * Every wait in this class allows up to 10 s.
     */
    private fun w(c: () -> Boolean) = rule.waitUntil(10_000, c)
    /**
     * Exact-text match, polled without asserting: "Tab draft" does not match "Tab draft 2".
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Starts on the bookshelf with a map for each title and opens each from its cell, going back to the shelf in between. */
    private fun open(vararg titles: String): List<BookItem> {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true
        // openTabs is kept across tests. It is cleared so the list the assertions compare holds
        // only this test's maps.
        openTabs.clear()
        AppGlobals.currentScreen = unnamed.BookshelfEvent.bookshelf
        val books = titles.map { manager.createMap(manager.defaultParent(), it, true) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        books.forEachIndexed { i, book ->
            if (i > 0) rule.onNodeWithTag("map_back").performClick()
            w { shown(book.info.title) }
            rule.onNodeWithTag("map_item_${book.id}").performClick()
            rule.waitForIdle()
            assertEquals(book.id, mind.mindMap.bookId)
        }
        rule.mainClock.advanceTimeBy(1000)
        return books
    }

    @Test
    fun openedMapsGetTabsThatSwitchAndClose() {
        // Destructuring keeps the first map created, "Tab north".
        val (first) = open("Tab north", "Tab south")
        w { shown("Tab north") && shown("Tab south") }
        rule.onNodeWithText("Tab north").performClick()
        rule.waitForIdle()
        assertEquals(first.id, mind.mindMap.bookId)
        // the remove icon of the other tab closes it
        rule.onNodeWithText("Tab south").onChildren().filter(hasClickAction())[0].performClick()
        w { !shown("Tab south") }
        assertEquals(listOf(first), openTabs)
    }

    /** A tap on the selected tab edits its title; the name typed there, in two goes, renames the map once the keyboard's action is done. */
    @Test
    fun theSelectedTabsTitleRenamesTheMap() {
        val (book) = open("Tab draft")
        w { shown("Tab draft") }
        rule.onNodeWithText("Tab draft").performClick()
        rule.mainClock.advanceTimeBy(500)
        // Exactly one node may have a set-text action; a second text field on screen would make
        // this lookup fail.
        val editor = rule.onNode(hasSetTextAction())
        editor.performTextReplacement("Tab fin")
        // Typed after the replacement, so the rename must keep both parts: "Tab fin" + "al" = "Tab
        // final".
        editor.performTextInput("al")
        editor.performImeAction()
        w { shown("Tab final") && !shown("Tab draft") }
        assertEquals("Tab final", book.info.title)
    }

    /** A key as the activity gets it from the window (down, then up), with [meta] held. */
    private fun press(code: Int, meta: Int) {
        val window = MainActivity.instance!!.window
        // KeyEvent(downTime, eventTime, action, code, repeat, meta). It is sent through the decor
        // view, so it takes the same path as a hardware key.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.decorView.dispatchKeyEvent(KeyEvent(0, 0, it, code, 0, meta)) }
        rule.waitForIdle()
    }

    /** Once the tab's title editor is done, the board hears the keys again: Alt+2 picks the eraser, Ctrl+Z undoes its erase; the Enter that ends the title's editing adds no card. */
    @Test
    fun boardKeysAfterTheTabRename() {
        open("Dock draft")
        val t = mind.currentTransformation()
        // Screen point to map coordinates. With offset 0 and scale 2, x 10 becomes 5 and y 50
        // becomes 25.
        val card = mind.addCard((10f + t.offsetX) / t.scaleX, (50f + t.offsetY) / t.scaleY, "Dock")!! // in sight, above the stroke
        mind.selectCard(mind.addChildCard(card, "Berth"))
        rule.onNodeWithText("Dock draft").performClick()
        rule.mainClock.advanceTimeBy(500)
        val editor = rule.onNode(hasSetTextAction())
        editor.performTextReplacement("Dock log")
        // Enter goes through the window, not performImeAction, so the board would also get it if
        // the editor let it through.
        press(KeyEvent.KEYCODE_ENTER, 0) // the keyboard's done key
        w { shown("Dock log") }
        assertEquals(1, card.children.size)
        mind.clearSelection() // the pencil draws on the page, not into a card
        rule.onAllNodesWithTag("mode_pen").filterToOne(isEnabled()).performClick()
        rule.onNodeWithTag("pen_pencil").performClick()
        val board = rule.onNodeWithTag("board")
        board.performTouchInput {
            down(Offset(200f, 400f))
            // A horizontal stroke at y 400 from x 200 to 320, in 20 ms steps.
            listOf(230f, 260f, 290f, 320f).forEach { moveTo(Offset(it, 400f)); advanceEventTime(20) }
            up()
        }
        rule.waitForIdle()
        // Counts strokes on the page's default card and both cards, wherever the pencil could have
        // put the stroke.
        val strokes = { listOf(mind.defaultCard()!!, card, card.children[0]).sumOf { it.textModel.contents.size } }
        assertEquals(1, strokes())

        // The general Alt flag and the left-Alt flag are both set, as a real left Alt press sets
        // them.
        press(KeyEvent.KEYCODE_2, KeyEvent.META_ALT_ON or KeyEvent.META_ALT_LEFT_ON)
        assertEquals("erase", mind.mode)
        board.performTouchInput {
            down(Offset(262f, 340f))
            // A vertical pass at x 262, from y 340 to 445, crosses the stroke at y 400.
            listOf(370f, 395f, 420f, 445f).forEach { moveTo(Offset(262f, it)); advanceEventTime(20) }
            up()
        }
        rule.waitForIdle()
        assertEquals(0, strokes())
        press(KeyEvent.KEYCODE_Z, KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON)
        assertEquals(1, strokes())
        mind.mode = "select" // the map is shared with the next tests
    }
}
