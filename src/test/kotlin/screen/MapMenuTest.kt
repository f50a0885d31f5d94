package screen

import android.graphics.BitmapFactory
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.dalneren.mind.MainActivity
import com.dalneren.mind.writeScreenPng
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import com.dalneren.utils.stringBlock
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.auto_adjust_card
import com.dalneren.utils.utils.generated.resources.auto_adjust_card_compact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.jetbrains.compose.resources.ExperimentalResourceApi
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
class MapMenuTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** A long press on the blank board, under the tabs: the gesture handler's timer fires while the finger stays down. */
    private fun longPressBoard() {
        val board = rule.onNodeWithTag("board")
        // (40, 120) lies under the tabs on blank board.
        board.performTouchInput { down(Offset(40f, 120f)) }
        // A real sleep: the long-press timer runs on the wall clock, not on the Compose test
        // clock. 1200 ms outlasts it while the finger stays down.
        Thread.sleep(1200)
        board.performTouchInput { up() }
        // The Compose clock is advanced so the menu that opened can appear.
        rule.mainClock.advanceTimeBy(1000)
    }

    /** A long press on the blank board of a new map opens the board menu there; its "insert card" puts a card on the map, drawn. */
    @Test
    fun blankBoardMenuInsertsACard() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Ideas", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This is the empty board, kept to compare with the board after the insert.
        val empty = BitmapFactory.decodeFile(writeScreenPng(activity, "map_empty").path)

        // not the first menu shown, which holds taps back under its cover while it appears
        mind.settings.isFirstMenuShow = false
        longPressBoard()
        writeScreenPng(activity, "map_menu")
        rule.onNodeWithText("Insert card").performClick()

        // The inserted card is left in editing; the !! fails if it is not.
        val card = mind.editingCard()!!
        assertTrue(mind.currentPage()!!.maps.any { it.card == card })
        // Choosing the entry closes the board menu.
        rule.onNodeWithTag("map_popup").assertDoesNotExist()
        // The board no longer looks empty, so the new card was drawn.
        assertFalse(BitmapFactory.decodeFile(writeScreenPng(activity, "map_inserted").path).sameAs(empty))
    }

    /** The board menu's auto-adjust lays the cards out again (a child left off its place goes back beside its parent); compact raises the zoom floor. */
    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun boardMenuAutoAdjustLaysTheCardsOutAgain() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Plan", true))
        val root = mind.addCard(0f, 0f, "Plan")!!
        val child = mind.addChildCard(root, "Budget")!!
        // The x that addChildCard's layout gave the child, which auto-adjust must restore.
        val laidOutX = child.x
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Not the first menu shown, as in the test above, so taps reach the menu at once.
        mind.settings.isFirstMenuShow = false
        // The child is moved 500 units off its place.
        child.x = laidOutX + 500f

        longPressBoard()
        rule.onNodeWithText(stringBlock(Res.string.auto_adjust_card)).performClick()
        rule.waitForIdle()
        // Floats are compared within 0.01.
        assertEquals(laidOutX, child.x, 0.01f)

        longPressBoard()
        rule.onNodeWithText(stringBlock(Res.string.auto_adjust_card_compact)).performClick()
        // After compact, a scale of 0.3 clamps up to 0.5.
        assertEquals(0.5f, mind.clampScale(0.3f))
    }
}
