package app.mindmap.ui

import androidx.compose.ui.graphics.toPixelMap
import app.layout.Direction
import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddChildCardTest {
    /**
     * The card menu's "add card next level" adds a child to the selected card, selects it for its
     * text to be edited, and the map's renderer draws it into the frame the board shows.
     */
    @Test
    fun childAddedFromCardMenuIsEditedAndDrawn() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        mind.resize(400, 300)
        val root = mind.addCard(20f, 20f, "Plan")!!
        mind.selectCard(root)

        mind.addCardsOnLowerTab()
        val child = mind.selectedCard()!!
        assertEquals(listOf(child), root.children)
        mind.startEditingCard()
        assertEquals(child, mind.editingCard())
        mind.setCardText(child, "First step")
        assertEquals("First step", root.children.single().getText())

        val frame = mind.renderer.frontBitmap!!.toPixelMap()
        val x = (child.x + child.width / 2).toInt()
        val y = (child.y + child.height / 2).toInt()
        assertNotEquals(frame[390, 290], frame[x, y])
    }

    /** "Add card same level" puts the new card below the selected one; the upper form above it. */
    @Test
    fun siblingAddedBelowAndAbove() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        val root = mind.addCard(0f, 0f, "Week")!!
        val monday = mind.addCard(parent = root, name = "Monday")!!
        mind.selectCard(monday)
        mind.addCardsOnRightTab()
        mind.setCardText(mind.selectedCard()!!, "Tuesday")
        mind.selectCard(monday)
        mind.addVerticalCard(false)
        mind.setCardText(mind.selectedCard()!!, "Sunday")
        assertEquals(listOf("Sunday", "Monday", "Tuesday"), root.children.map { it.getText() })
    }

    /** "Add card parent level" puts a new card between the selected card and its parent; undo takes it out. */
    @Test
    fun parentAddedBetweenAndUndone() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        val root = mind.addCard(0f, 0f, "Trip")!!
        val tickets = mind.addCard(parent = root, name = "Tickets")!!
        mind.selectCard(tickets)
        mind.addCardOnParent()
        val middle = mind.selectedCard()!!
        assertEquals(listOf(middle), root.children)
        assertEquals(listOf(tickets), middle.children)

        mind.undo()
        val root2 = mind.currentPage()!!.maps.single().card
        assertEquals(listOf("Tickets"), root2.children.map { it.getText() })
    }

    /** "Add card left next level" puts the new child on the left side of a horizontal card. */
    @Test
    fun leftChildAddedOnTheLeftSide() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        val root = mind.addCard(0f, 0f, "Topic")!!
        root.direction = Direction.Horizontal
        val right = mind.addCard(parent = root, name = "Right")!!
        mind.selectCard(root)
        mind.addCardOnLeft()
        val left = mind.selectedCard()!!
        assertEquals(listOf(right), root.getVisibleChildren())
        assertEquals(listOf(left), root.getChildrenFrom())
    }
}
