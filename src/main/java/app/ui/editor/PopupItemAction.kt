package app.ui.editor

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import action.ExpandAllCardsAction
import action.ExpandAllCardsData
import action.ExpandAllCardsItem
import app.resources.Card
import app.mindmap.ui.Mind
import kotlinx.coroutines.CoroutineScope

/**
 * A row of the expand-to-level menu (PopupListContent): row [level] shows the maps' cards down to
 * that level (a card at depth [level] or deeper, the top card at 0, is folded on both sides, the
 * ones above unfolded); the last row, past [maxDepth], unfolds every card through the first
 * commit's ExpandAllCardsAction, undoably. The menu then closes.
 */
class PopupItemAction(
    private val level: Int,
    private val maxDepth: Int,
    private val mind: Mind,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val hoverState: MutableState<Boolean>,
    private val focusState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // Rows 0 to maxDepth fold cards by depth in place. The row past maxDepth unfolds
        // everything through an action, so it can be undone.
        if (level > maxDepth) {
            // With no current page the list is empty, and the action changes no card.
            val cards = mind.currentPage()?.collectItems() as? List<Card> ?: emptyList()
            mind.execute(ExpandAllCardsAction().also {
                it.expandData = ExpandAllCardsData(ArrayList(cards.map { card -> ExpandAllCardsItem(card.cardId, card.shrink, card.shrink2) }))
            })
        } else mind.currentMap()?.maps?.forEach { fold(it.card, 0) }
        // Folding writes the cards directly, so the map is marked modified and redrawn here.
        mind.markModified()
        mind.refresh(true)
        expandedState.value = false
    }

    private fun fold(card: Card, depth: Int) {
        // A card without children is never folded, whatever its depth. For example, level 1 keeps
        // the top card open and folds each child that has children.
        val folded = depth >= level && card.children.isNotEmpty()
        card.shrink = folded
        card.shrink2 = folded
        card.children.forEach { fold(it, depth + 1) }
    }
}
