/*
 * Moves one card for redo or undo using two MoveCardActionData snapshots. When either snapshot has
 * a parent, the move goes through CardLayout.mover with the target parent, index, point and
 * direction, and each summary the target snapshot lists is then rearranged to include the moved
 * card. Otherwise only posX and posY are set. Both snapshots must be non-null or the method
 * returns null; otherwise it returns an empty Rect.
 */
package action

import app.mindmap.ui.CardArranger
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardLayout
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect

/**
 * 移动:Card
 *
 */
class MoveCardAction : CardAction() {

    override val name: String get() = "MoveCardAction"

    /**
     * Snapshot of the placement to restore on undo; perform also takes the card to move from it.
     */
    var undoCard: MoveCardActionData? = null
    var redoCard: MoveCardActionData? = null

    override fun perform(mind: Mind): Rect? {
        undoCard?.let { undo ->
            redoCard?.let { redo ->
                val posY = redo.y
                val posX = redo.x
                // A parent on either side takes the structural path through the mover; two
                // parentless snapshots only update coordinates.
                if (redo.parent != null || undo.parent != null) {
                    val movedCard = undo.card
                    // fromIndex holds the redo snapshot's cardIndex and is passed straight to
                    // moveCard.
                    val fromIndex = redo.cardIndex
                    movedCard?.let {
                        CardLayout.mover.moveCard(mind, mind.currentPage(), movedCard,
                                redo.parent, fromIndex, PointF(posX, posY),
                                redo.direction)
                        page?.let { page ->
                            redo.summarySlave.forEach { rs ->
                                val movedSummary = page.findCard(rs.card)
                                movedSummary?.let { sc ->
                                    val sm = sc.firstSummary()
                                    sm?.let { m ->
                                        val subCards = m.nodes
                                        // Only summaries whose node list lacks the moved card are
                                        // rearranged. The list puts the moved card first, then the
                                        // existing nodes that still resolve on the page: nodes [a,
                                        // b] with b gone gives [moved, a].
                                        if (!subCards.contains(movedCard.cardId)) {
                                            val subCardsInMap = ArrayList<Card>()
                                            subCardsInMap.add(movedCard)
                                            subCards.forEach { nodeId ->
                                                val nodeCard: Card? = page.findCard(nodeId)
                                                nodeCard?.let {
                                                    subCardsInMap.add(nodeCard)
                                                }
                                            }
                                            CardArranger.Companion.arrange(page, sc, subCardsInMap)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val card = redo.card
                    // Coordinates from the redo snapshot go onto redo.card; a null card makes both
                    // assignments do nothing.
                    card?.posX = posX
                    card?.posY = posY
                }
                return Rect()
            }
        }
        return null
    }

    override fun undo(mind: Mind): Rect? {
        undoCard?.let { undo ->
            val posY = undo.y
            val posX = undo.x
            redoCard?.let { redo ->
                if (undo.parent != null || redo.parent != null) {
                    // Mirrors perform: the card comes from the opposite snapshot, while parent,
                    // index, point, direction and summaries come from the undo snapshot.
                    val movedCard = redo.card
                    val fromIndex = undo.cardIndex
                    movedCard?.let {
                        CardLayout.mover.moveCard(mind, mind.currentPage(), movedCard,
                                undo.parent, fromIndex, PointF(posX, posY),
                                undo.direction)
                        page?.let { page ->
                            undo.summarySlave.forEach { rs ->
                                val movedSummary = page.findCard(rs.card)
                                movedSummary?.let { sc ->
                                    val sm = sc.firstSummary()
                                    sm?.let { m ->
                                        val subCards = m.nodes
                                        if (!subCards.contains(movedCard.cardId)) {
                                            val subCardsInMap = ArrayList<Card>()
                                            subCardsInMap.add(movedCard)
                                            subCards.forEach { nodeId ->
                                                val nodeCard: Card? = page.findCard(nodeId)
                                                nodeCard?.let {
                                                    subCardsInMap.add(nodeCard)
                                                }
                                            }
                                            CardArranger.Companion.arrange(page, sc, subCardsInMap)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val card = undo.card
                    card?.posX = posX
                    card?.posY = posY
                }
                return Rect()
            }
        }
        return null
    }
}
