/*
 * Checks drag-to-reorder on the shelf. The test makes two maps, launches MainActivity, holds one
 * map's cell past the long-press timeout, and then drags it in small steps beyond the other cell's
 * middle. The expected order is checked both in the running manager and in a new manager loaded
 * from the same root path, which reads the order from disk. Cleanup removes the maps listed in
 * made.
 */
package app.grid

import android.view.ViewConfiguration
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import menu.BookItem
import menu.MindFileManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Drag to reorder the shelf from MainActivity: a map held and dragged over another takes its place, on disk too. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h600dp")
class BookshelfReorderTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val manager get() = MindFileManager.getInstance()
    private val made = mutableListOf<BookItem>()

    @After
    fun clear() {
        made.forEach { manager.remove(it) }
    }

    @Test
    fun aMapDraggedOverAnotherKeepsItsNewPlace() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val first = manager.createMap(null, "Dragged later", true).also { made += it }
        val moved = manager.createMap(null, "Dragged", true).also { made += it }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Dragged later").fetchSemanticsNodes().isNotEmpty() }
        fun cell(item: BookItem) = rule.onNodeWithTag("map_item_${item.id}")
        val from = cell(moved).fetchSemanticsNode().boundsInRoot.center
        val to = cell(first).fetchSemanticsNode().boundsInRoot.center

        // held until the long press takes it, then moved in small steps past the other map's middle
        cell(moved).performTouchInput { down(center) }
        // Advancing the clock past the long-press timeout makes the hold count as a long press
        // before any movement starts.
        rule.mainClock.advanceTimeBy(ViewConfiguration.getLongPressTimeout() + 100L)
        // About one step per 4 px of a path 1.3 times the distance between the centres. For
        // example, centres 200 px apart give 200 × 1.3 / 4 = 65 steps.
        val steps = ((to - from).getDistance() * 1.3f / 4f).toInt()
        cell(moved).performTouchInput {
            (1..steps).forEach { moveTo(center + (to - from) * (it * 1.3f / steps)); advanceEventTime(16) }
            up()
        }
        rule.waitForIdle()

        val root = manager.defaultParent()
        // Keeps only this test's ids, in shelf order, so other maps on the shelf do not affect the
        // check.
        val order = { items: List<BookItem> -> items.map { it.id }.filter { id -> made.any { it.id == id } } }
        assertEquals(listOf(first.id, moved.id), order(manager.itemsOf(root)))
        // A fresh manager on the same root path must read the new order back after load().
        assertEquals(listOf(first.id, moved.id), order(MindFileManager(manager.rootPath).apply { load() }.itemsOf(root)))
    }
}
