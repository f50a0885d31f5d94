package screen

import android.graphics.BitmapFactory
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import com.dalneren.mind.MainActivity
import com.dalneren.mind.writeScreenPng
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
class CardEditorTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Alt+E on the board opens the inline editor over the selected card; the text typed there
     * becomes the card's, drawn, when Escape ends the editing, and Ctrl+Z on the board undoes it.
     */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun typedTextBecomesTheCardsAndUndoes() {
        // Set before MindFileManager and the document are first touched.
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val book = manager.createMap(manager.defaultParent(), "Edit", true)
        val mind = AppGlobals.document
        mind.openEntry(book)
        val card = mind.addCard(0f, 0f, "Milk")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val board = rule.onNodeWithTag("board")
        // Down on the board selects the map's only card, and Alt+E edits the selected card, so the
        // selection must land first.
        board.performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { mind.selectedCard() === card }

        board.performKeyInput { withKeyDown(Key.AltLeft) { pressKey(Key.E) } }
        val editor = rule.onNodeWithTag("card_editor")
        // assertIsFocused throws until the editor is composed and focused, so typing waits for
        // that.
        rule.waitUntil(5_000) { runCatching { editor.assertIsFocused() }.isSuccess }
        editor.performTextInput(" and eggs")
        editor.performKeyInput { pressKey(Key.Escape) }
        rule.waitForIdle()
        // Escape ends editing and commits the typed text to the card.
        assertEquals(null, mind.editingCard())
        assertEquals("Milk and eggs", card.getText())
        // the typed text is drawn: the board looks as it does when drawn again from scratch
        val typed = BitmapFactory.decodeFile(writeScreenPng(activity, "card_typed").path)
        mind.refresh(true)
        rule.waitForIdle()
        // sameAs compares size and every pixel, so a capture still missing the typed text fails.
        assertTrue(BitmapFactory.decodeFile(writeScreenPng(activity, "card_redrawn").path).sameAs(typed))

        // Ctrl+Z goes to the board because the editor has closed, and one undo brings back the
        // text from before editing.
        board.performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.Z) } }
        rule.waitForIdle()
        assertEquals("Milk", card.getText())
    }

    /** Text typed in the inline editor is the card's when the map is left (its back button) while the editor is still open. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun typedTextStaysWhenTheMapIsLeft() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Leave", true))
        val card = mind.addCard(0f, 0f, "Bread")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        // Only setup is needed, since this test works through the compose rule and the document,
        // not the activity.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val board = rule.onNodeWithTag("board")
        board.performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { mind.selectedCard() === card }
        board.performKeyInput { withKeyDown(Key.AltLeft) { pressKey(Key.E) } }
        val editor = rule.onNodeWithTag("card_editor")
        rule.waitUntil(5_000) { runCatching { editor.assertIsFocused() }.isSuccess }
        editor.performTextInput(" and butter")

        // The editor is still open here, and leaving the map must commit its text rather than drop
        // it.
        rule.onNodeWithTag("map_back").performClick()
        rule.waitForIdle()
        assertEquals("Bread and butter", card.getText())
    }
}
