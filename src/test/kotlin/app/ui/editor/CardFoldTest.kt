/*
 * Drives the map screen of MainActivity the way a user would, to check that folding a card from
 * its menu can be undone. Keys build the setup: Down selects the root, Tab adds a child and edits
 * it, Escape leaves editing, and Left selects the root again. A long press then opens the card
 * menu, where "Left off" folds the root. Closing the popup returns keys to the board, where Ctrl+Z
 * unfolds the root. The map and its cards live in AppGlobals.document, which the activity and the
 * test share.
 */
package app.ui.editor

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class CardFoldTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The card menu's fold entry (Left off) folds the selected card's children as one undo step (BoardMenuKt.shrinkCard); Ctrl+Z unfolds them. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun foldFromTheCardMenuIsUndone() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide's box takes the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Fold", true))
        val root = mind.addCard(0f, 250f, "Fold")!!
        // The screen is set to the map before the activity is built, so the activity opens on the
        // board.
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val board = rule.onNodeWithTag("board")
        // Each key goes to the "board" node, and the test waits until the selection has changed
        // before sending the next key.
        board.performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { mind.selectedCard() === root }
        board.performKeyInput { pressKey(Key.Tab) }
        // Each poll drains the main looper, so work posted there by Tab runs until the new child
        // is being edited.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); mind.editingCard() === root.children[0] }
        board.performKeyInput { pressKey(Key.Escape) }
        // From the child, Left leads back to its parent, the root.
        board.performKeyInput { pressKey(Key.DirectionLeft) }
        rule.waitUntil(5_000) { mind.selectedCard() === root }

        // a long press on the board while a card is selected opens its menu: the gesture handler's timer fires while the finger stays down
        mind.settings.isFirstMenuShow = false
        board.performTouchInput { down(Offset(150f, 100f)) }
        // The test sleeps in real time rather than advancing the test clock, so the gesture timer
        // fires while the finger is still down.
        Thread.sleep(1200)
        board.performTouchInput { up() }
        rule.mainClock.advanceTimeBy(1000)
        // performScrollTo brings the entry into view in case it sits below the menu's visible
        // part.
        rule.onNodeWithText("Left off").performScrollTo().performClick()
        assertTrue(root.shrink)

        // Tapping outside closes the menu, so the Ctrl+Z keys reach the board.
        rule.onNodeWithTag("map_popup_outside").performClick()
        board.performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.Z) } }
        rule.waitForIdle()
        assertFalse(root.shrink)
    }
}
