package app.mindmap.ui

import androidx.compose.ui.graphics.toPixelMap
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
}
