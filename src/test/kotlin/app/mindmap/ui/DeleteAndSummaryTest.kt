/*
 * Two tests on a fresh Mind: deleting a selected card takes its whole subtree off the map and undo
 * restores it, and adding a summary puts a second map on the page, linked both ways to the summed
 * card, which undo removes. Each test sets the application context, builds and sets up its own
 * Mind, and builds a small tree with addCard before acting.
 */
package app.mindmap.ui

import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeleteAndSummaryTest {
    /** "Delete" takes the selected child off its parent with its subtree; undo brings both back. */
    @Test
    fun selectedChildDeletedWithSubtreeAndUndone() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        val root = mind.addCard(0f, 0f, "Trip")!!
        val tickets = mind.addCard(parent = root, name = "Tickets")!!
        mind.addCard(parent = tickets, name = "Train")
        mind.addCard(parent = root, name = "Hotel")
        mind.selectCard(tickets)
        // deleteSelected works on the card chosen by selectCard above; with Tickets selected,
        // Train goes with it and only Hotel stays under the root.
        mind.deleteSelected()
        assertEquals(listOf("Hotel"), root.children.map { it.getText() })
        assertEquals(null, mind.findCardById(tickets.id))

        mind.undo()
        // After undo the tree is read again from the page's only map, and the restored children
        // are matched by their texts rather than by the earlier Card objects.
        val root2 = mind.currentPage()!!.maps.single().card
        assertEquals(listOf("Tickets", "Hotel"), root2.children.map { it.getText() })
        assertEquals(listOf("Train"), root2.children[0].children.map { it.getText() })
    }

    /** A summary card sums up the card it is added to; undo takes it off the page. */
    @Test
    fun summaryAddedAndUndone() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        val root = mind.addCard(0f, 0f, "Week")!!
        val monday = mind.addCard(parent = root, name = "Monday")!!
        mind.addCard(parent = root, name = "Tuesday")
        // The summary lives in its own map: the page goes from one map to two, the summary card's
        // first summary lists Monday's id, and Monday's summarySlave holds one entry pointing back
        // at the summary card.
        mind.addSummary(monday, "Start")
        val maps = mind.currentPage()!!.maps
        assertEquals(2, maps.size)
        assertEquals(listOf(monday.id), maps[1].card.getFirstSummary()!!.nodes)
        assertEquals(maps[1].card.id, monday.summarySlave.single().card)

        mind.undo()
        assertEquals(1, mind.currentPage()!!.maps.size)
    }
}
