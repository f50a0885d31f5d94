package app.cardstyle

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import app.resources.Card
import app.resources.CardAlignment
import app.resources.CardKind
import app.resources.ColorPalettes
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.stringBlock
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.paste
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.After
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
class CardStyleEditorTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The editor and the card menu it opened would take the next test's taps. */
    @After
    fun closeWhatItOpened() {
        // Both are cleared on the shared document, which outlives this test.
        AppGlobals.document.closePopups()
        AppGlobals.document.selection.clearSelection()
    }

    /** A long press on the board, under the tabs, while a card is selected opens its menu: the gesture handler's timer fires while the finger stays down. */
    private fun longPressBoard() {
        val board = rule.onNodeWithTag("board")
        // Down and up are sent in separate touch inputs with a real sleep between, so the finger
        // stays down past the long-press timer.
        board.performTouchInput { down(Offset(40f, 120f)) }
        Thread.sleep(1200)
        board.performTouchInput { up() }
        // Lets the menu finish opening on the test clock.
        rule.mainClock.advanceTimeBy(1000)
    }

    /** A new map's card, with the style editor opened on it from the card menu's "style" entry. */
    private fun openStyleEditor(): Pair<Mind, Card> {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide would take the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        // The map is opened on the document before the activity starts, so the activity starts on
        // the map screen.
        mind.openEntry(manager.createMap(manager.defaultParent(), "Colours", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // !! makes a missing card fail here rather than at a later step.
        val card = mind.addCard(0f, 0f, "Plan")!!
        mind.selectCard(card)
        longPressBoard()
        rule.onNodeWithTag("CardMenu_style").performClick()
        return mind to card
    }

    /** A colour typed in the style editor fills the card and a line outline picked there frames it, kept as one undo step. */
    @Test
    fun styleEditorRestylesTheCardUndoably() {
        val (mind, card) = openStyleEditor()
        // Kept so the asserts can check that one undo brings these back.
        val color = card.color
        val outline = card.outline
        // the colour section's picker, above the outline's
        rule.onAllNodesWithTag("colorHex")[0].performTextReplacement("336699")
        // performScrollTo: the outline choices can lie below the editor's visible part.
        rule.onNodeWithTag("CardStyleEditor_${CardKind.Line}").performScrollTo().performClick()
        // a pattern of the background row (CardBackgroundTypeItem), below the editor's visible part here
        rule.onNodeWithTag("CardStyleEditor_bg_${CardAlignment.grid}").performSemanticsAction(SemanticsActions.OnClick)
        // The hex 336699 is stored with full alpha: 0xFF336699.
        assertEquals(0xFF336699.toInt(), card.color)
        assertEquals(CardKind.Line, card.outline)
        assertEquals(CardAlignment.grid, card.bgType)
        // a tap beside the editor closes it
        rule.onNodeWithTag("map_popup_outside").performTouchInput { click(Offset(1f, 1f)) }
        rule.onNodeWithTag("CardStyleEditor").assertDoesNotExist()

        // A single undo must bring back both the colour and the outline.
        mind.undo()
        // Looked up again by id, since after the undo the card object may be a different one.
        val restored = mind.currentPage()!!.findCard(card.cardId)!!
        assertEquals(color, restored.color)
        assertEquals(outline, restored.outline)
    }

    /** A colour alone typed in the editor (no other edit records a step) is one undo step when the editor closes. */
    @Test
    fun aColourAloneIsUndone() {
        val (mind, card) = openStyleEditor()
        val color = card.color
        rule.onAllNodesWithTag("colorHex")[0].performTextReplacement("336699")
        // Closing the editor is what records the colour as an undo step.
        rule.onNodeWithTag("map_popup_outside").performTouchInput { click(Offset(1f, 1f)) }
        rule.onNodeWithTag("CardStyleEditor").assertDoesNotExist()
        mind.undo()
        assertEquals(color, mind.currentPage()!!.findCard(card.cardId)!!.color)
    }

    /** The style editor's palette popup gives the card the palette chosen there. */
    @Test
    fun palettePickedForTheCard() {
        val (_, card) = openStyleEditor()
        rule.onNodeWithText("Palettes").performClick()
        rule.onNodeWithTag("palette_2").performClick()
        // palette_2 is the third preset palette, index 2.
        assertEquals(ColorPalettes.palettes[2], card.palette)
    }

    /** The palette popup's "Create colorful" opens the editor of the user's own palette; its confirm keeps the palette in the preferences and offers it in the popup. */
    @Test
    @Config(qualifiers = "w600dp-h1000dp") // the palette editor's buttons on screen
    fun customPaletteKeptOnConfirm() {
        val (_, card) = openStyleEditor()
        // An empty card palette means the editor starts from the first preset.
        val edited = card.palette.ifEmpty { ColorPalettes.palettes.first() } // the editor starts from the card's palette
        rule.onNodeWithText("Palettes").performClick()
        rule.onNodeWithText("Create colorful").performClick()
        rule.onNodeWithText("Confirm").performClick()
        // The custom palette is listed after the presets, at index palettes.size.
        rule.onNodeWithTag("palette_${ColorPalettes.palettes.size}").assertExists()
        assertEquals(edited, MindPreferences.instance.customPalette)
    }

    /** The card menu's "copy style" on one card, then "paste" in another card's menu, gives the second card the first one's style. */
    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun copiedStylePastedOnAnotherCard() {
        val (mind, card) = openStyleEditor()
        rule.onAllNodesWithTag("colorHex")[0].performTextReplacement("336699")
        // Closes the editor before the second card is added.
        rule.onNodeWithTag("map_popup_outside").performTouchInput { click(Offset(1f, 1f)) }
        val other = mind.addCard(600f, 0f, "Budget")!!
        // Reselected so that the style is copied from the styled card's menu.
        mind.selectCard(card)
        longPressBoard()
        rule.onNodeWithTag("CardMenu_copy_style").performClick()
        rule.onNodeWithTag("map_popup_outside").performTouchInput { click(Offset(1f, 1f)) }

        mind.selectCard(other)
        longPressBoard()
        // Found by the string resource's text, so the test follows the locale's wording.
        rule.onNodeWithText(stringBlock(Res.string.paste)).performClick()
        assertEquals(0xFF336699.toInt(), other.color)
    }
}
