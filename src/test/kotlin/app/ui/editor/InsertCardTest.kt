/*
 * Runs the blank-board insert-card action at screen point (120, 80) on a freshly set-up Mind. It
 * checks that the action adds one map whose card becomes the edited card, places that card in
 * board coordinates and calls the dismiss callback.
 */
package app.ui.editor

import app.mindmap.ui.Mind
import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The blank-board menu's "insert card" entry, as BoardContentMenuBody hands it the tapped point. */
@RunWith(RobolectricTestRunner::class)
class InsertCardTest {
    @Test
    fun insertCardPutsAFirstCardOnAnEmptyMapAndClosesTheMenu() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        var dismissed = false
        AddCardAction(120f, 80f, mind, { dismissed = true }).invoke()

        val card = mind.currentPage()!!.maps.single().card
        assertEquals(card, mind.editingCard())
        val t = mind.currentTransformation()
        // With offset 0 and scale 1, the card's board x equals the screen x of 120.
        assertEquals((t.offsetX + 120f) / t.scaleX, card.x, 0.01f)
        assertTrue(dismissed)
    }
}
