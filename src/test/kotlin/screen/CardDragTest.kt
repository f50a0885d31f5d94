/*
 * Drives the mind-map board of a real MainActivity under Robolectric, using native graphics and an
 * 800×600 dp screen, then checks the shared document in AppGlobals. Each test opens a new map
 * through MindFileManager, adds cards and points the current screen at the map before setting up
 * the activity, so the map is what the board composes. Touch points are board coordinates
 * multiplied by the transformation's scale, minus its offset. Undo is checked by pressing Ctrl+Z
 * and comparing against values recorded before the gestures.
 */
package screen

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import app.mindmap.ui.CardController
import app.mindmap.ui.CardLayout
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
class CardDragTest {
    /**
     * The empty rule composes nothing itself: Robolectric builds the activity, and the rule only
     * finds and drives the nodes that activity shows.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The drag handle above the selected card's top right corner carries the card onto another
     * card, which becomes its parent; Ctrl+Z puts it back.
     */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun draggedCardGetsANewParent() {
        // The context has to be set before MindFileManager or the document touch any files.
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Trip", true))
        val root = mind.addCard(0f, 250f, "Trip")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val board = rule.onNodeWithTag("board")
        // The key event is dispatched asynchronously, so the test waits until the root card is
        // selected.
        board.performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { mind.selectedCard() === root }
        board.performKeyInput { pressKey(Key.Tab) }
        val ferry = root.children[0]
        // Tab should make a first child and start editing it; idling the main looper inside the
        // wait lets posted work run before each check.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); mind.editingCard() === ferry }
        board.performKeyInput { pressKey(Key.Escape) }
        // After Escape ends the edit, Enter is expected to add a second child under root and
        // select it, as the next assertion checks.
        board.performKeyInput { pressKey(Key.Enter) }
        rule.waitForIdle()
        val bus = root.children[1]
        assertSame(bus, mind.selectedCard())

        val t = mind.transformation()
        val s = t.scaleX
        // Half the button's size in board units: a button size of 40 at scale 2 gives 10. The
        // handle's centre is then 16 units in from the card's right edge and buttonGap above its
        // top, each moved back by this half.
        val half = CardLayout.BUTTON_SIZE / s / 2
        val handle = Offset(
            (bus.posX + bus.width - 16f - half) * s - t.offsetX,
            (bus.posY - CardLayout.buttonGap() - half) * s - t.offsetY,
        )
        // The drop point is the centre of the first child.
        val target = Offset((ferry.x + ferry.width / 2) * s - t.offsetX, (ferry.y + ferry.height / 2) * s - t.offsetY)
        // a finger's first events are held back a while (palm rejection): the drag takes its time
        board.performTouchInput {
            down(handle)
            // Moves are spaced 200 ms apart so that delayed early events still form a drag.
            moveTo((handle + target) / 2f, delayMillis = 200)
            moveTo(target, delayMillis = 200)
            advanceEventTime(200)
            up()
        }
        rule.waitForIdle()
        // The dropped card now hangs under the first child, which leaves root with one child.
        assertSame(ferry, bus.parents.first())
        assertEquals(listOf(ferry), root.children)

        board.performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.Z) } }
        rule.waitForIdle()
        assertSame(root, bus.parents.first())
    }

    /**
     * A card's right-bottom handle resizes it and the image that spans it; after a second resize,
     * undoing both puts the image back where it was.
     */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun undoneResizesPutTheImageBack() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        // A wide 368×100 picture saved as PNG is attached to the selected card.
        val picture = BufferedImage(368, 100, BufferedImage.TYPE_INT_RGB)
        val png = File(Files.createTempDirectory("img").toFile(), "wide.png").apply { ImageIO.write(picture, "png", this) }
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Photo", true))
        val card = mind.addCard(0f, 250f, "Photo")!!
        mind.selectCard(card)
        val image = CardController.addImageFromPath(mind.cardController, png.path)!!
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitForIdle()
        // The image's board rectangle and the card's width are recorded for comparison after the
        // undos.
        val before = image.boardRect()
        val width = card.width
        val board = rule.onNodeWithTag("board")
        rule.onNodeWithTag("mode_selection").performClick()
        rule.waitForIdle()
        // with the selection tool, a press on the card makes it the one whose handles resize it
        val t = mind.transformation()
        val b = card.getBounds()
        // Pressed 8 units inside the card's top-left corner and held for 300 ms.
        board.performTouchInput { down(Offset((b.left + 8f) * t.scaleX - t.offsetX, (b.top + 8f) * t.scaleY - t.offsetY)); advanceEventTime(300); up() }
        rule.waitForIdle()
        repeat(2) {
            val r = card.getBounds()
            // The corner is read again on each pass, because the first resize moves it; each pass
            // drags 40 pixels to the right.
            val corner = Offset(r.right * t.scaleX - t.offsetX, r.bottom * t.scaleY - t.offsetY)
            board.performTouchInput {
                down(corner)
                moveTo(corner + Offset(20f, 0f), delayMillis = 200)
                moveTo(corner + Offset(40f, 0f), delayMillis = 200)
                advanceEventTime(200)
                up()
            }
            rule.waitForIdle()
        }
        // One Ctrl+Z for each resize.
        repeat(2) { board.performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.Z) } } }
        rule.waitForIdle()
        assertEquals(width, card.width)
        assertEquals(before, image.boardRect())
        // The document in AppGlobals is shared, so the mode is set back to "select" after the
        // checks.
        mind.setMode("select")
    }
}
