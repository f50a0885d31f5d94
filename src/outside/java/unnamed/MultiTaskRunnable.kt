/*
 * Zero-argument task built from an owner and a state, whose action depends on selector. It can go
 * back to the previous screen, delegate pager and text-link work to e and s, store a VipPrice, or
 * move the selected card under a neighbouring sibling in the mind map. The secondary constructor
 * fixes selector 4, the card move.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.e
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.s
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import app.dialog.CardItem
import mindmap.Mind
import app.pricing.VipPrice
import app.resources.CardLayout
import kotlinx.coroutines.CoroutineScope

class MultiTaskRunnable(
    val selector: Int,
    val owner: Any?,
    val state: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> {
            val mutableState = state as MutableState<Any?>
            AppGlobals.document
            // Pops the history; when it is empty the screen falls back to the bookshelf, so going
            // back always leaves a screen set.
            val previousScreen = AppGlobals.ScreenStack.pop()
            if (previousScreen != null) {
                mutableState.value = previousScreen
                AppGlobals.currentScreen = previousScreen
            } else {
                mutableState.value = BookshelfEvent.bookshelf
                AppGlobals.ScreenStack.setCurrentScreen(mutableState.value as BookshelfEvent)
            }
            kotlin.Unit
        }
        1 -> e(owner as PagerState, state as CoroutineScope)
        2 -> s(owner as TextLinkScope, state as AnnotatedString)
        3 -> {
            val vipPrice = owner as VipPrice
            (state as MutableState<Any?>).value = vipPrice
            kotlin.Unit
        }
        else -> {
            val cardItemState: State<CardItem?> = state as MutableState<CardItem?>
            val mind = owner as Mind
            val cardItem = cardItemState.value
            if (cardItem != null) {
                val card = cardItem.card
                if (card != null) {
                    // Only the card's first parent is considered.
                    val parent = card.parents.firstOrNull()
                    // Nothing happens without a parent or for an only child, since there is no
                    // sibling to move under.
                    if (parent != null && parent.children.size != 1) {
                        // If the card is missing from the children, indexOf gives -1, the sibling
                        // index becomes -2, getOrNull returns null and nothing moves.
                        val cardIndex = parent.children.indexOf(card)
                        // A first card targets the next sibling, any other card the one just
                        // before it; e.g. children [A, B, C] with card C gives index 2 and target
                        // B.
                        val siblingIndex = if (cardIndex != 0) cardIndex - 1 else 1
                        val designatedSibling = parent.children.getOrNull(siblingIndex)
                        if (designatedSibling != null) {
                            val cardMover = CardLayout.mover
                            val currentPage = mind.page
                            val flag = cardIndex != 0
                            // Under the previous sibling the card is appended after its children;
                            // coming from the first slot it goes to position 0 of the next
                            // sibling.
                            val desiredOrder = if (flag) designatedSibling.children.size else 0
                            val direction = card.direction
                            cardMover.moveCardAndRedraw(mind, currentPage, card, designatedSibling, desiredOrder, direction)
                        }
                    }
                }
            }
            kotlin.Unit
        }
    }

    constructor(owner: Mind, state: MutableState<*>) : this(4, owner, state)
}
