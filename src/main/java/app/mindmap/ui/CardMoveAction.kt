/*
 * Wraps one card move as a no-argument callback, so the move and the reorder that follows run
 * together later.
 */
package app.mindmap.ui

import app.resources.Card as CardItem
import com.dalneren.utils.Rect
import kotlin.jvm.internal.Ref

private class MoveCardAction(
    private val mind: Mind,
    private val card: CardItem,
    private val startBounds: Rect?,
    private val togglingReveal: Boolean,
    private val endBounds: Rect?,
    private val targetCardItem: CardItem?,
    private val pos: Ref.IntRef,
) : () -> Unit {
    override fun invoke() {
        mind.moveCard(card, false, dry = false, startBounds, togglingReveal, endBounds, targetCardItem)
        // The position is read from the shared Ref only when this runs, so a value written after
        // construction is the one used.
        mind.reorderCard(card, pos.element)
    }
}
