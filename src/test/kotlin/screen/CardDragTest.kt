package screen

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import app.mindmap.ui.CardLayout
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
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The drag handle above the selected card's top right corner carries the card onto another
     * card, which becomes its parent; Ctrl+Z puts it back.
     */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun draggedCardGetsANewParent() {
        // The document, file manager and activity below all run against the application held in
        // this shared context, so it is set first.
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Trip", true))
        val root = mind.addCard(0f, 250f, "Trip")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val board = rule.onNodeWithTag("board")
        board.performKeyInput { pressKey(Key.DirectionDown) }
        // waitUntil polls for up to 5 s; the arrow key selects the root card, the only card on the
        // map.
        rule.waitUntil(5_000) { mind.selectedCard() === root }
        board.performKeyInput { pressKey(Key.Tab) }
        val ferry = root.children[0]
        // The main looper is idled inside each poll, so the posted work that starts editing the
        // new child gets to run.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); mind.editingCard() === ferry }
        // Escape ends the child's editing first, so Enter reaches the board and adds the sibling,
        // root.children[1].
        board.performKeyInput { pressKey(Key.Escape) }
        board.performKeyInput { pressKey(Key.Enter) }
        rule.waitForIdle()
        val bus = root.children[1]
        assertSame(bus, mind.selectedCard())

        val t = mind.transformation()
        val s = t.scaleX
        // Half the button's size in map units: BUTTON_SIZE is divided by the scale, so at scale 2
        // a 40 px button gives 10.
        val half = CardLayout.BUTTON_SIZE / s / 2
        // This is the handle's centre: 16 units in from the card's right edge, one button gap plus
        // half a button above its top. Map coordinates become screen coordinates as map * scale -
        // offset.
        val handle = Offset(
            (bus.posX + bus.width - 16f - half) * s - t.offsetX,
            (bus.posY - CardLayout.buttonGap() - half) * s - t.offsetY,
        )
        // The drop point is the centre of ferry, converted to screen coordinates the same way.
        val target = Offset((ferry.x + ferry.width / 2) * s - t.offsetX, (ferry.y + ferry.height / 2) * s - t.offsetY)
        // a finger's first events are held back a while (palm rejection): the drag takes its time
        board.performTouchInput {
            down(handle)
            moveTo((handle + target) / 2f, delayMillis = 200)
            moveTo(target, delayMillis = 200)
            // The finger rests on the target for 200 ms before it lifts.
            advanceEventTime(200)
            up()
        }
        rule.waitForIdle()
        // The drop made ferry bus's first parent and took bus out of root's children.
        assertSame(ferry, bus.parents.first())
        assertEquals(listOf(ferry), root.children)

        board.performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.Z) } }
        rule.waitForIdle()
        // Undo gives bus back to root.
        assertSame(root, bus.parents.first())
    }
}
