package app.mindmap.ui

import action.MoveCardAction
import action.MoveCardActionData
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.unit.dp
import app.layout.Direction
import app.resources.Card
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.view.px

/**
 * The state of a live card drag (mind.dragController): the dragged card, where the drag began
 * (pivot) and the finger's offset from it (pointer), the drop target found under the finger and the
 * edge-scroll timing. DragCardAction drives it; drop() moves the card under the target card at
 * dropIndex, or frees it at the dropped position, as one undoable MoveCardAction.
 */
class CardDragController(val mind: Mind) {

    /** A drop zone in screen pixels: the card's body (isBody) or a gap before its index-th child. */
    class HitCard(
        val card: Card,
        val rect: Rect,
        val index: Int,
        val direction: Direction,
        val isBody: Boolean
    )

    var dragCard: Card? = null
    var motionEvent0: MotionEvent? = null

    var pivotX = 0f
    var pivotY = 0f
    var pointerX = 0f
    var pointerY = 0f

    var targetCard: Card? = null
    var dragDirection: Direction? = null
    var dropIndex = 0

    // whether the detached-card hint was checked during this drag
    var ready = false

    // edge scrolling: whether the card is held at an edge, since when, and after how long it scrolls
    var active = false
    var startTime = 0L
    val pressTimeout = 500L

    /** The paints of the arrow drawn to a drop target: a coloured line under a thinner white one. */
    val colorPaint = Paint().apply {
        style = PaintingStyle.Stroke
        strokeWidth = 4.dp.px
        isAntiAlias = true
    }
    val whitePaint = Paint().apply {
        style = PaintingStyle.Stroke
        strokeWidth = 2.dp.px
        isAntiAlias = true
    }

    /**
     * Adds the drop zones of card and the cards under it to out, skipping the dragged card and its
     * subtree and the children of folded cards.
     */
    fun collectHitCards(dragged: Card, card: Card, out: MutableList<HitCard>) {
        // A hidden card offers no zone, and neither does any card under it. Stopping at the
        // dragged card keeps it from being dropped into its own subtree.
        if (card == dragged || card.hidden) return
        // Indices count only the remaining siblings. When the 2nd of 3 children is dragged, the
        // 3rd gets gap index 1.
        val children = card.children.filter { it != dragged }
        // The body zone's index is children.size, so a drop on the body appends the card as the
        // last child.
        out.add(HitCard(card, toScreen(card.getBounds()), children.size, card.direction, true))
        // A folded card or a leaf offers only its body.
        if (card.folded || children.isEmpty()) return
        // An 8dp screen slop turned into page units, so a gap zone keeps its screen height at any
        // zoom. With 8.dp.px at 24 and scale 2, slop is 12.
        val slop = 8.dp.px / mind.transformation().scaleX
        // Vertical directions set children side by side, so gaps are strips at each child's left
        // edge; otherwise they are strips at each top.
        val across = card.direction.isVertical()
        for ((i, child) in children.withIndex()) {
            val b = child.getBounds()
            val gap = if (across) Rect(b.left - slop, b.top, b.left + slop, b.bottom)
            else Rect(b.left, b.top - slop, b.right, b.top + slop)
            out.add(HitCard(card, toScreen(gap), i, child.direction, false))
        }
        // One more zone after the last child, with index children.size, which appends.
        val last = children.last().getBounds()
        val end = if (across) Rect(last.right - slop, last.top, last.right + slop, last.bottom)
        else Rect(last.left, last.bottom - slop, last.right, last.bottom + slop)
        out.add(HitCard(card, toScreen(end), children.size, children.last().direction, false))
        for (child in children) collectHitCards(dragged, child, out)
    }

    /** The step by which the view slides on this event while the card is held at an edge. */
    fun edgeScrollStep(mind: Mind, speed: Float): Float = speed

    /**
     * Ends the drag: the card goes under targetCard at dropIndex facing dragDirection, or, with no
     * target, becomes a free card where it was dropped. Returns true (the event is used).
     */
    fun drop(event: MotionEvent): Boolean {
        val card = dragCard
        val page = mind.currentPage()
        if (card != null && page != null) {
            val t = mind.transformation()
            val parent = card.parents.firstOrNull()
            val target = targetCard
            // The pointer offset is in screen pixels. Dividing by scale gives page units: 60 px at
            // scale 2 moves the card 30.
            val x = card.posX + pointerX / t.scaleX
            val y = card.posY + pointerY / t.scaleY
            // No action for a drop onto the card itself, or for a free card released where it was,
            // since there would be nothing to undo.
            if (target != card && (target != null || parent != null || x != card.posX || y != card.posY)) {
                val action = MoveCardAction()
                // A negative index is stored as null.
                action.undoCard = MoveCardActionData(card, parent, card.getIndex().takeIf { it >= 0 }, card.posX, card.posY, card.direction)
                action.redoCard = MoveCardActionData(
                    card, target, if (target != null) dropIndex else null, x, y,
                    dragDirection ?: target?.direction ?: card.direction, target == null
                )
                action.card = card
                action.page = page
                mind.execute(action)
            }
        }
        // Runs on every drop, even when nothing moved, so drag state never outlives the gesture.
        reset()
        mind.setStatus("idle")
        mind.refresh(true)
        return true
    }

    /** Forgets the dragged card and the drop target. */
    fun reset() {
        dragCard = null
        motionEvent0 = null
        targetCard = null
        dragDirection = null
        dropIndex = 0
        pointerX = 0f
        pointerY = 0f
        ready = false
        active = false
    }

    private fun toScreen(r: Rect): Rect {
        val t = mind.transformation()
        // r is written in place and returned, so the rect passed in is changed.
        r.set(
            r.left * t.scaleX - t.offsetX,
            r.top * t.scaleY - t.offsetY,
            r.right * t.scaleX - t.offsetX,
            r.bottom * t.scaleY - t.offsetY
        )
        return r
    }

    companion object {
        /** Directions whose children spread to both sides of the card. */
        fun isTreeBoth(direction: Direction): Boolean =
            direction == Direction.TreeUpBoth || direction == Direction.TreeDownBoth
    }
}
