package app.mindmap.ui

import action.AddContentAction
import app.action.AddLinkActionData
import app.action.AddLinkLineAction
import action.ExpandAllCardsAction
import action.ExpandAllCardsData
import action.ExpandAllCardsItem
import app.element.Content
import com.dalneren.utils.Rect
import action.DeleteLinkActionData
import action.DeleteLinkLineAction
import app.resources.CardLink
import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.element.BoardState

/** The card actions done through the Mind, then undone and redone through its history. */
@RunWith(RobolectricTestRunner::class)
class CardActionsTest {
    private fun newMind(): Mind {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        return Mind().apply { setup() }
    }

    /** Deleting the selected link line removes it and clears the selection; undo puts it back. */
    @Test
    fun selectedLinkDeletedAndRestored() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Root")!!
        val a = mind.addCard(parent = root, name = "A")!!
        val page = mind.currentPage()!!
        // A link from root to A with a fresh id, added straight to the page and selected, so the
        // delete action has something to clear.
        val link = CardLink().apply {
            generateId()
            master = root.cardId
            slave = a.cardId
        }
        page.addLink(link)
        mind.map.selectedLink = link

        // Deleting the link also clears selectedLink; undo restores the link, matched by id.
        mind.execute(DeleteLinkLineAction().apply { data = DeleteLinkActionData(link) })
        assertEquals(emptyList<CardLink>(), page.links)
        assertNull(mind.map.selectedLink)

        mind.undo()
        assertEquals(listOf(link.id), page.links.map { it.id })
    }

    /** Expand-all opens the folded cards at every level of the page; undo folds them again. */
    @Test
    fun allCardsExpandedThenFoldedOnUndo() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Root")!!
        val child = mind.addCard(parent = root, name = "Child")!!
        child.shrink = true
        // The states before expanding: card id and both fold flags. Undo folds the child again
        // from this list.
        val before = arrayListOf(root, child).mapTo(ArrayList()) { ExpandAllCardsItem(it.cardId, it.shrink, it.shrink2) }

        mind.execute(ExpandAllCardsAction().apply { expandData = ExpandAllCardsData(before) })
        assertFalse(child.shrink)
        mind.undo()
        assertTrue(child.shrink)
    }

    /** Without a saved card state, the redraw area is the content box moved onto the page by the card's position and text margin, grown by 10. */
    @Test
    fun addedContentRedrawAreaIsPlacedOnThePage() {
        val mind = newMind()
        val card = mind.addCard(0f, 0f, "Box")!!
        card.posX = 100f
        // A bare content with fixed bounds (0, 0, 20, 10), so the redraw area depends only on the
        // card's position and margin.
        val box = object : Content() {
            override fun getLabel() = "box"
            override fun dispose() {}
            override fun copy(): Content = this
            override fun getBounds() = Rect(0f, 0f, 20f, 10f)
        }
        val action = AddContentAction().apply {
            this.card = card
            items = listOf(box)
        }

        val rect = action.perform(mind)!!
        val m = card.textModel.margin()
        // x moves by posX and grows by 10: 100 + 0 - 10 = 90 and 100 + 20 + 10 = 130. y moves by
        // posY (0) and the margin m: m + 0 - 10 = m - 10 and m + 10 + 10 = m + 20.
        assertEquals(listOf(90f, m - 10f, 130f, m + 20f), listOf(rect.left, rect.top, rect.right, rect.bottom))
    }

    /** A link line drawn between two cards is added to the page; undo removes it and its selection. */
    @Test
    fun linkLineAddedAndUndone() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Root")!!
        val a = mind.addCard(parent = root, name = "A")!!
        val page = mind.currentPage()!!
        val link = CardLink().apply {
            generateId()
            master = root.cardId
            slave = a.cardId
        }

        mind.execute(AddLinkLineAction().apply { actionData = AddLinkActionData(link) })
        assertEquals(listOf(link.id), page.links.map { it.id })
        // The selection is set after the add, so undo must clear it along with the link.
        mind.map.selectedLink = link

        mind.undo()
        assertEquals(emptyList<CardLink>(), page.links)
        assertNull(mind.map.selectedLink)
    }

    /** Contents added to a card are taken out again on undo and put back on redo. */
    @Test
    fun contentAddedToCardUndoneAndRedone() {
        val mind = newMind()
        val card = mind.addCard(0f, 0f, "Photo")!!
        val image = BoardState()

        // The creator records an undo step, so the content's presence follows undo and redo.
        AddContentAction.AddContentCreator.create(mind, mind.currentPage(), card, listOf(image))
        assertTrue(image in card.textModel.contents)
        mind.undo()
        assertFalse(image in card.textModel.contents)
        mind.redo()
        assertTrue(image in card.textModel.contents)
    }
}
