package app.mindmap.ui

import action.AddContentAction
import app.action.AddLinkActionData
import app.action.AddLinkLineAction
import action.BaseCardActionData
import action.ExpandAllCardsAction
import action.ExpandAllCardsData
import action.ExpandAllCardsItem
import app.element.BoardState
import app.element.Content
import com.dalneren.utils.Rect
import action.ChangeAllCardHideTextAction
import action.DeleteLinkActionData
import action.DeleteLinkLineAction
import action.ModifyCardStyleAction
import action.ModifyCardStyleData
import action.MoveCardAction
import action.MoveCardActionData
import action.ModifyCardMapData
import androidx.compose.runtime.mutableStateOf
import app.cardstyle.commitPage
import app.resources.Card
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

/** The card actions done through the Mind, then undone and redone through its history. */
@RunWith(RobolectricTestRunner::class)
class CardActionsTest {
    private fun newMind(): Mind {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        return Mind().apply { setup() }
    }

    /** A style given to a card and its children is taken back from the saved copy on undo. */
    @Test
    fun styleChangeUndoneAndRedone() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Plan")!!
        val child = mind.addCard(parent = root, name = "Step")!!
        val color = child.color
        val fontSize = child.fontSize
        val style = CardStyle(Card.createCard().apply { this.color = 0xFFE53935.toInt(); this.fontSize = fontSize * 2 })

        mind.execute(ModifyCardStyleAction().apply { linkData = ModifyCardStyleData(root, style, true) })
        assertEquals(0xFFE53935.toInt(), child.color)
        assertEquals(fontSize * 2, child.fontSize)

        mind.undo()
        assertEquals(color, child.color)
        assertEquals(fontSize, child.fontSize)
        assertEquals(color, root.color)

        mind.redo()
        assertEquals(0xFFE53935.toInt(), child.color)
    }

    /** A card moved under its sibling goes back to its place among the children on undo. */
    @Test
    fun cardMovedUnderSiblingUndone() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Root")!!
        val a = mind.addCard(parent = root, name = "A")!!
        val b = mind.addCard(parent = root, name = "B")!!
        val move = MoveCardAction().apply {
            undoCard = MoveCardActionData(b, root, 1, b.posX, b.posY, b.direction)
            redoCard = MoveCardActionData(b, a, 0, b.posX, b.posY, b.direction)
        }

        mind.execute(move)
        assertEquals(listOf(a), root.children)
        assertEquals(listOf(b), a.children)

        mind.undo()
        assertEquals(listOf(a, b), root.children)
        assertEquals(emptyList<Card>(), a.children)
        assertEquals(listOf(root), b.parents)
    }

    /** Hiding the text of all cards reaches the children too, and undo shows them again. */
    @Test
    fun allCardTextHiddenThenShownOnUndo() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Root")!!
        val child = mind.addCard(parent = root, name = "Child")!!
        val page = mind.currentPage()!!
        fun snapshot(hide: Boolean) = BaseCardActionData(page, arrayListOf(root, child).mapTo(ArrayList()) {
            it.deepCopy(false).apply { hideText = hide }
        })
        val action = ChangeAllCardHideTextAction().apply {
            undoCards = snapshot(false)
            redoCards = snapshot(true)
        }

        mind.execute(action)
        assertEquals(listOf(true, true), listOf(root.hideText, child.hideText))
        mind.undo()
        assertEquals(listOf(false, false), listOf(root.hideText, child.hideText))
    }

    /** Deleting the selected link line removes it and clears the selection; undo puts it back. */
    @Test
    fun selectedLinkDeletedAndRestored() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Root")!!
        val a = mind.addCard(parent = root, name = "A")!!
        val page = mind.currentPage()!!
        val link = CardLink().apply {
            generateId()
            master = root.cardId
            slave = a.cardId
        }
        page.addLink(link)
        mind.map.selectedLink = link

        mind.execute(DeleteLinkLineAction().apply { data = DeleteLinkActionData(link) })
        assertEquals(emptyList<CardLink>(), page.links)
        assertNull(mind.map.selectedLink)

        mind.undo()
        assertEquals(listOf(link.id), page.links.map { it.id })
    }

    /** A font size set in the style editor is saved as one step; undo puts the page's maps back as they were. */
    @Test
    fun styleEditorSaveUndoneAndRedone() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Root")!!
        mind.selectCard(root)
        val page = mind.currentPage()!!
        val before = mutableStateOf(ModifyCardMapData.Factory.fromPage(page))
        val fontSize = root.fontSize
        root.fontSize = fontSize * 2

        commitPage(
            mind, page, mutableStateOf(false), mutableStateOf(root.outline), mutableStateOf(root.levelLineStyle),
            mutableStateOf(fontSize), mutableStateOf(root.round), mutableStateOf(false), mutableStateOf(false),
            mutableStateOf(root.levelMargin), mutableStateOf(root.nextMargin), mutableStateOf(root.alpha),
            mutableStateOf(root.hideText), before,
        )

        mind.undo()
        assertEquals(fontSize, page.maps.single().card.fontSize)
        assertEquals(root.cardId, mind.selectedCard?.cardId)
        mind.redo()
        assertEquals(fontSize * 2, page.maps.single().card.fontSize)
    }

    /** Expand-all opens the folded cards at every level of the page; undo folds them again. */
    @Test
    fun allCardsExpandedThenFoldedOnUndo() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Root")!!
        val child = mind.addCard(parent = root, name = "Child")!!
        child.shrink = true
        val before = arrayListOf(root, child).mapTo(ArrayList()) { ExpandAllCardsItem(it.cardId, it.shrink, it.shrink2) }

        mind.execute(ExpandAllCardsAction().apply { expandData = ExpandAllCardsData(before) })
        assertFalse(child.shrink)
        mind.undo()
        assertTrue(child.shrink)
    }

    /** Contents added to a card are taken out again on undo and put back on redo. */
    @Test
    fun contentAddedToCardUndoneAndRedone() {
        val mind = newMind()
        val card = mind.addCard(0f, 0f, "Photo")!!
        val image = BoardState()

        AddContentAction.AddContentCreator.create(mind, mind.currentPage(), card, listOf(image))
        assertTrue(image in card.textModel.contents)
        mind.undo()
        assertFalse(image in card.textModel.contents)
        mind.redo()
        assertTrue(image in card.textModel.contents)
    }

    /** Without a saved card state, the redraw area is the content box moved onto the page by the card's position and text margin, grown by 10. */
    @Test
    fun addedContentRedrawAreaIsPlacedOnThePage() {
        val mind = newMind()
        val card = mind.addCard(0f, 0f, "Box")!!
        card.posX = 100f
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
        mind.map.selectedLink = link

        mind.undo()
        assertEquals(emptyList<CardLink>(), page.links)
        assertNull(mind.map.selectedLink)
    }
}
