package app.cardstyle

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import app.mindmap.ui.SelectionEvents
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import menu.MindFileManager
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
class CardStyleEditorTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The card menu's "style" opens the style editor; a colour typed there fills the card, kept as one undo step. */
    @Test
    fun styleEditorColoursTheCardUndoably() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Colours", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val card = mind.addCard(0f, 0f, "Plan")!!
        val before = card.color
        mind.selectCard(card)

        SelectionEvents.showMenu(mind, Rect(), MotionEvent.downEvent(40f, 60f))
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithTag("CardMenu_style").performClick()
        rule.onNodeWithTag("colorHex").performTextReplacement("336699")
        assertEquals(0xFF336699.toInt(), card.color)
        // a tap beside the editor closes it
        rule.onNodeWithTag("map_popup_outside").performTouchInput { click(Offset(1f, 1f)) }
        rule.onNodeWithTag("CardStyleEditor").assertDoesNotExist()

        mind.undo()
        assertEquals(before, mind.currentPage()!!.findCard(card.cardId)!!.color)
    }
}
