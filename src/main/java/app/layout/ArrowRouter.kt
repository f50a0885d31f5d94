package app.layout

import androidx.compose.ui.graphics.Path
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.PointF

/**
 * Routes the connector lines between cards; its helpers are the extensions on its companion
 * (ConnectorPaths.kt).
 */
class ArrowRouter {

    /**
     * Makes card a child of parent at index (at the end when index is out of range) and parent its
     * only parent; AddCardAction.undo takes both links back.
     */
    fun assignCardToParent(card: Card, parent: Card, index: Int) {
        // The range includes size, so an index equal to the child count appends.
        if (index in 0..parent.children.size) {
            parent.children.add(index, card)
        } else {
            parent.children.add(card)
        }
        // Only the card's own parent list is reset. An old parent's children list still holds the
        // card unless the caller removed it.
        card.parents.clear()
        card.parents.add(parent)
    }
    /**
     * card and the cards under it, each subtree after its head; without includeHidden the cards
     * hidden on the page are left out, with theirs.
     */
    fun flatten(card: Card, includeHidden: Boolean): List<Card> {
        // A hidden card drops its whole subtree, including cards that are not hidden themselves.
        if (!includeHidden && card.hidden) return emptyList()
        return listOf(card) + card.children.flatMap { flatten(it, includeHidden) }
    }

    companion object {
        /** Logs the layout and routing steps when set. */
        var debug = false

        /** Set and cleared by the tab title's debug commands "!!treeMap" / "!!dtreeMap" (app.screen.CommandTextHandler). */
        var useTreeMap = false

        // Where a dropped card would go among the target's children
        /**
         * The screen point where card would be inserted at index into list (the target's children
         * on side): before the index-th child, after the last one, or beside the target
         * (targetPoint) when it has none. Null without an open page.
         */
        fun insertPoint(mind: Mind, targetPoint: PointF, side: Direction, card: Card, target: Card, list: List<Card>, index: Int): PointF? {
            mind.currentPage() ?: return null
            val t = mind.transformation()
            // The dragged card is left out, so index counts only among the target's other
            // children.
            val others = list.filter { it != card }
            val gap = target.levelMargin
            // With no other children, the point is one levelMargin past the target, scaled to the
            // screen. A gap of 40 at scale 0.5 gives 20 px.
            if (others.isEmpty()) {
                return when (side) {
                    Direction.Left -> PointF(targetPoint.x - gap * t.scaleX, targetPoint.y)
                    Direction.Down -> PointF(targetPoint.x, targetPoint.y + gap * t.scaleY)
                    else -> PointF(targetPoint.x + gap * t.scaleX, targetPoint.y)
                }
            }
            // An index past the end means after the last child.
            val next = others.getOrNull(index)
            val b = (next ?: others.last()).getBounds()
            // On the Down side the children form a row: before the next child's left or after the
            // last one's right, at their top. On the other sides they stack: at the near edge,
            // above the next child or below the last.
            val x = when {
                side == Direction.Down -> if (next != null) b.left else b.right
                side == Direction.Left -> b.right
                else -> b.left
            }
            val y = when {
                side == Direction.Down -> b.top
                next != null -> b.top
                else -> b.bottom
            }
            // Board to screen, as the view places cards: with x 100, scale 2 and offset 50, the
            // screen x is 150.
            return PointF(x * t.scaleX - t.offsetX, y * t.scaleY - t.offsetY)
        }
    }

    // The arrow from a drop target to where the card goes
    /** Draws into path the connector from start (the target's side) to end, as the side lays it out. */
    fun drawArrow(mind: Mind, side: Direction, start: PointF, end: PointF, path: Path) {
        drawConnector(side, start, end, path, null, null)
    }
}
