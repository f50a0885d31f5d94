/*
 * Records text contents added to a card so they can be undone and redone. AddContentCreator
 * appends the contents to the card's text model right away, snapshots the card's size, matrix
 * offsets and root position, and pushes the action onto the mind's history. perform re-adds the
 * items and undo removes them. Each then either reapplies the stored snapshot and returns an empty
 * Rect, or returns the items' transformed bounds, outset by 10.
 */
package action

import androidx.compose.foundation.gestures.e1_2
import app.element.Content
import app.mindmap.ui.CollectionUtils
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import app.mindmap.ui.Page
import app.resources.Card
import com.dalneren.utils.Rect
import geometry.BoundsUtils
import geometry.DpToPixels

class AddContentAction : CardAction() {

    override val name = "AddContentAction"

    /**
     * Optional; when set, its first page is refreshed after a snapshot is reapplied.
     */
    var layout: MindMap? = null
    /**
     * Snapshot that both perform and undo reapply; perform also needs undoState set before it uses
     * it.
     */
    var cardState: AddContentActionData? = null
    var undoState: AddContentActionData? = null

    object AddContentCreator {
        fun create(mind: Mind, page: Page?, card: Card, contents: List<Content>) {
            val action : AddContentAction = AddContentAction()

            val bb : Rect = Rect()
            contents.forEach {
                // Each content gets a fresh child list holding only this action, which replaces
                // whatever list it had.
                it.children = mutableListOf(action)
                bb.union(it.getBounds())
                // The contents are appended here, so they are already in the text model before the
                // action is recorded.
                card.textModel.contents.add(it)
            }
            action.setMind(mind)
            action.card = card

            // bottom of the added items inside the text model
            val textModel = card.textModel
            val matrix = card.matrix
            val owner: Card = textModel.ownerCard
            // Three transforms each feed their result, shifted by the owner card's posX or the
            // text margin, into the next. The last result plus the margin and the owner's offsetY
            // becomes bb's bottom.
            val first = BoundsUtils.transform(owner.matrix, bb.left + owner.posX, bb)
            val ownerMatrix = owner.matrix
            val second = DpToPixels.convert(ownerMatrix, first + owner.posX, bb)
            val third = CollectionUtils.transform(ownerMatrix, textModel.margin() + second, bb)
            val bottom = textModel.margin() + third
            bb.bottom = ownerMatrix.offsetY + bottom

            action.items = contents.toMutableList()

            val tempRoot: Card = card.getRoot()

            // Both snapshots are built from the same current values, so before and after start out
            // equal.
            val beforeState : AddContentActionData = AddContentActionData(
                card.width,
                card.height,
                matrix.offsetX,
                matrix.offsetY,
                tempRoot.posX,
                tempRoot.posY,
                tempRoot
            )
            val afterState = AddContentActionData(
                card.width,
                card.height,
                matrix.offsetX,
                matrix.offsetY,
                tempRoot.posX,
                tempRoot.posY,
                tempRoot,
            )

            action.cardState = afterState
            action.undoState = beforeState
            action.page = page
            // The action is only recorded here; the creator does not call perform.
            mind.actionHistory.appendCardAction(action)
        }
    }

    override fun perform(mind: Mind): Rect? {
        if (items != null) {
            if (card?.textModel != null && card?.textModel?.contents != null) {
                card?.textModel?.contents!!.addAll(items!!)
            }

            // True when the snapshot path ran, which makes the method return an empty Rect instead
            // of item bounds.
            var repositioned : Boolean = false
            // All three must be set; a missing undoState skips the snapshot even when cardState
            // exists.
            if (undoState != null && card != null && cardState != null) {
                // restoring state
                card!!.width = cardState!!.width
                card!!.height = cardState!!.height
                card!!.setMatrixOffsetX(cardState!!.offsetX)
                card!!.setMatrixOffsetY(cardState!!.offsetY)
                // The root position is restored only when the snapshot captured a root card.
                if (cardState!!.root != null) {
                    cardState!!.root!!.posX = cardState!!.rootX
                }
                if (cardState!!.root != null) {
                    cardState!!.root!!.posY = cardState!!.rootY
                }
                if (layout != null) {
                    layout!!.refreshFirstPage()
                }
                repositioned = true
            }

            // without a restored state the bounds of the items are returned
            val newBounds : Rect = Rect()
            if (!repositioned) {
                // Union of every item's bounds, then the same transform chain the creator uses,
                // keyed on the owner card's matrix.
                items!!.forEach{ content: Content -> newBounds.union(content.getBounds())}

                val textModel = card?.textModel
                if (textModel != null) {
                    val owner: Card = textModel.ownerCard
                    val matrix = owner.matrix
                    val first = BoundsUtils.transform(matrix, newBounds.left + owner.posX, newBounds)
                    val second = DpToPixels.convert(matrix, first + owner.posX, newBounds)
                    val third = CollectionUtils.transform(matrix, textModel.margin() + second, newBounds)
                    e1_2.i(matrix, textModel.margin() + third, newBounds)
                }
                // With no text model, the raw union is outset instead.
                newBounds.outset(10f)
            }

            return newBounds
        }

        // Without items there is nothing to add and no bounds to report.
        return null

    }

    override fun undo(mind: Mind): Rect? {
        if (items != null) {
            if (card != null) {
                if (card?.textModel != null && card?.textModel?.contents != null) {
                    // removeAll drops every entry equal to an item, so all duplicates of an item
                    // in the text model are removed.
                    card?.textModel?.contents!!.removeAll(items!!)
                }
            }

            // undo card size etc
            var repositioned : Boolean = false
            // Unlike perform, undo does not require undoState here.
            if (cardState != null && card != null) {
                card!!.width = cardState!!.width
                card!!.height = cardState!!.height
                card!!.setMatrixOffsetX(cardState!!.offsetX)
                card!!.setMatrixOffsetY(cardState!!.offsetY)
                if (cardState!!.root != null) {
                    cardState!!.root!!.posX = cardState!!.rootX
                }
                if (cardState!!.root != null) {
                    cardState!!.root!!.posY = cardState!!.rootY
                }
                if (layout != null) {
                    layout!!.refreshFirstPage()
                }
                repositioned = true
            }


            val newBounds : Rect = Rect()
            if (!repositioned) {
                items!!.forEach{ content: Content -> newBounds.union(content.getBounds())}

                val textModel = card?.textModel
                if (textModel != null) {
                    val owner: Card = textModel.ownerCard
                    val matrix = owner.matrix
                    val first = BoundsUtils.transform(matrix, newBounds.left + owner.posX, newBounds)
                    val second = DpToPixels.convert(matrix, first + owner.posX, newBounds)
                    val third = CollectionUtils.transform(matrix, textModel.margin() + second, newBounds)
                    e1_2.i(matrix, textModel.margin() + third, newBounds)
                }
                newBounds.outset(10f)
            }

            return newBounds
        }

        return null
    }
}
