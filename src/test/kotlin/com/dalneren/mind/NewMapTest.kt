package com.dalneren.mind

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import app.resources.Res
import app.resources.defaultMapName
import app.resources.new_map
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.stringBlock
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
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
class NewMapTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A map made with the shelf's "+" opens from the shelf; a long press on its blank board opens
     * the board menu, whose "insert card" puts the first card there; Tab adds its child, which the
     * board draws.
     */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun newMapGetsACardAndAChildDrawn() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        // Starts from the bookshelf, whatever screen an earlier test left.
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(stringBlock(Res.string.new_map)).performClick()
        val name = stringBlock(Res.string.defaultMapName)
        rule.waitUntil(10_000) { rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        // Earlier tests may have left other maps with the default name on the shared shelf, so the
        // first match is taken.
        rule.onAllNodesWithText(name)[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("board").fetchSemanticsNodes().isNotEmpty() }
        val mind = AppGlobals.document

        // the long press: the gesture handler's timer fires while the finger stays down
        val board = rule.onNodeWithTag("board")
        board.performTouchInput { down(Offset(300f, 200f)) }
        // A real sleep, not the test clock: the timer counts wall time while the finger is down.
        Thread.sleep(1200)
        board.performTouchInput { up() }
        rule.mainClock.advanceTimeBy(1000) // the menu's entries take taps once it has shown
        rule.onNodeWithText("Insert card").performClick()
        // Insert card leaves the new card in editing. !! fails the test if there is none.
        val root = mind.editingCard()!!

        // Drains the main looper once. The lambda returns true, so waitUntil does not loop.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); true }
        // Escape ends editing so the next keys go to the board. Down must select the root, the
        // only card, before Tab adds its child.
        board.performKeyInput { pressKey(Key.Escape) }
        board.performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { mind.selectedCard() === root }
        val before = writeScreenPng(activity, "new_map_card")
        board.performKeyInput { pressKey(Key.Tab) }
        rule.waitForIdle()
        assertEquals(1, root.children.size)
        val child = root.children[0]
        val t = mind.transformation()
        // Card to screen is x * scaleX - offsetX. With child.x 400, scale 1 and offset 0 this is
        // 400, plus 10 to land inside the child's left end.
        val x = (child.x * t.scaleX - t.offsetX).toInt() + 10 // its left end: the child lies to the right
        val y = ((child.y + child.height / 2) * t.scaleY - t.offsetY).toInt()
        val after = writeScreenPng(activity, "new_map_child")
        // A changed pixel at that point shows the child was drawn.
        assertNotEquals(ImageIO.read(before).getRGB(x, y), ImageIO.read(after).getRGB(x, y))
    }
}
