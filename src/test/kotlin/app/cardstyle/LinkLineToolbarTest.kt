package app.cardstyle

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardLinkLineStyle
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import menu.MindFileManager
import org.junit.After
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
class LinkLineToolbarTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun toolAsBefore() {
        AppGlobals.document.mode = "select" // the map is shared with the next tests (a tool left on puts off their long presses)
    }

    /**
     * With the tool row's link tool, a tap on one card and then on another joins them with a link
     * line; the link toolbar under the tool row then shows that line, its colour picker recolours
     * it, its straight-line button restyles it, and undo takes each change back.
     */
    @Test
    fun linkToolJoinsTwoCardsAndTheToolbarRecoloursTheLine() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map (the summary button's would take the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Links", true))
        val tea = mind.addCard(100f, 250f, "Tea")!!
        val cake = mind.addCard(400f, 400f, "Cake")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()

        rule.onNodeWithTag("mode_link").performClick()
        rule.waitForIdle() // the link toolbar shows and listens for the line that gets selected
        tap(mind, tea)
        tap(mind, cake)
        val link = mind.page!!.links.single()
        assertEquals(tea.cardId to cake.cardId, link.master to link.slave)
        val before = link.color
        // a link read from a file of version 1 places its knot between its cards' anchors
        link.version = 1
        link.updateGeometry(mind.page!!)
        val g = link.geometry!!
        assertEquals(g.start.x + link.middleX * (g.end.x - g.start.x), g.knot.x, 0.01f)
        assertEquals(g.start.y + link.middleY * (g.end.y - g.start.y), g.knot.y, 0.01f)

        rule.onNodeWithTag("link_color").performClick()
        rule.mainClock.advanceTimeBy(1000)
        // the wheel rim's right end is red
        rule.onNodeWithTag("colorWheel", useUnmergedTree = true).performTouchInput { click(Offset(width - 2f, height / 2f)) }
        rule.waitForIdle()
        val c = link.color
        assertTrue("colour ${Integer.toHexString(c)}", (c shr 16 and 0xFF) > 0xC0 && (c shr 8 and 0xFF) < 0x20)

        mind.history.undo()
        assertEquals(before, link.color)

        // the toolbar's straight-line button restyles the curve, undoably
        rule.onNodeWithTag("link_style_line").performClick()
        assertEquals(CardLinkLineStyle.line, link.style)
        mind.history.undo()
        assertEquals(CardLinkLineStyle.curve, link.style)
        mind.setMode("select")
    }

    /** A finger's tap on the board at the middle of [card] on the screen. */
    private fun tap(mind: Mind, card: Card) {
        val t = mind.currentTransformation()
        val r = card.getBounds()
        val at = Offset((r.left + r.right) / 2 * t.scaleX - t.offsetX, (r.top + r.bottom) / 2 * t.scaleY - t.offsetY)
        rule.onNodeWithTag("board").performTouchInput { down(at); up() }
        rule.waitForIdle()
    }
}
