/*
 * Rebinds a moved bound card to a new set of cards, or detaches it when that set is empty, then
 * redraws the board and updates bound names in the background. The rebinding is wrapped in a
 * BindCardsAction holding before and after snapshots of the card's bound ids and padding, and the
 * board's action list executes it.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import app.action.BindCardsAction
import app.action.BoundCardsActionData
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.Rect
import com.dalneren.utils.misc.safeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CardMoveAction(
    private val boardModel: Mind,
    private val card: Card,
    private val cards: ArrayList<Card>,
    private val scope: CoroutineScope,
    private val visibleState: MutableState<List<String>>,
    private val selectionState: MutableState<Int>
) : () -> Unit {
    /**
     * Unbound cards go straight to the redraw; only a bound card is detached or rebound.
     */
    override fun invoke() {
        if (card.bound) {
            if (cards.isEmpty()) {
                boardModel.actions.detachCard(card, false)
            } else {
                    val boundCardsAction = BindCardsAction()
                    // This snapshot must be taken before the id list is cleared. The padding is
                    // cloned because the same Rect object may be changed in place below.
                    boundCardsAction.undoData = BoundCardsActionData(
                        card,
                        card.boundCards.safeList(),
                        card.boundPadding?.clone()
                    )
                    card.boundCards.safeList()
                    card.boundCards.clear()
                    for (c in cards) {
                        card.boundCards.add(c.cardId)
                    }
                    val boundRect = Rect()
                    for (cardId in card.boundCards) {
                        // Ids with no matching card on the board are skipped and add nothing to
                        // the union.
                        val boundCard = boardModel.findCardById(cardId) ?: continue
                        boundRect.union(boundCard.getBounds())
                    }
                    Rect(card.boundPadding)
                    val boundPadding = card.boundPadding ?: Rect()
                    val rect = card.getBounds().clone()
                    // Padding is the inset from the card's edges to the union of its bound cards.
                    // For a card at 0,0,200,100 around a union at 20,10,180,90, this gives left
                    // 20, top 10, right 20 and bottom 10.
                    boundPadding.left = boundRect.left - rect.left
                    boundPadding.top = boundRect.top - rect.top
                    boundPadding.right = rect.right - boundRect.right
                    boundPadding.bottom = rect.bottom - boundRect.bottom
                    card.boundPadding = boundPadding
                    boundCardsAction.applyData = BoundCardsActionData(
                        card,
                        card.boundCards.safeList(),
                        card.boundPadding?.clone()
                    )
                    boardModel.actions.execute(boundCardsAction)
            }
        }
        boardModel.board.canvas.invalidate()
        boardModel.refresh(true)
        val boundNamesUpdater = BoundNamesUpdater(cards, visibleState, selectionState)
        // Bound names are updated in a coroutine on the given scope, after the refresh has been
        // requested.
        scope.launch { boundNamesUpdater() }
    }
}
