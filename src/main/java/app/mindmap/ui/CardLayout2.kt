package app.mindmap.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.nativeCanvas
import app.layout.Direction
import app.resources.Card
import app.resources.CardKind
import com.dalneren.utils.pdf.Transformation

/**
 * Lays out, measures and draws card trees for the page: children stand beside their parent (or
 * below it for vertical directions), each subtree centred on its parent.
 */
object CardLayout2 {

    /** Gap between siblings. */
    const val SIBLING_GAP = 15f

    /** A card takes the direction of its parent unless the parent lays out on both sides. */
    fun resolveDirection(card: Card, target: Direction): Direction {
        // A card with no parent keeps its own direction.
        val parent = card.parents.firstOrNull() ?: return card.direction
        return when (parent.direction) {
            // Under a Horizontal parent, only a Left or Right target is taken and anything else
            // keeps the card's direction. Under any other parent, the child takes the parent's
            // direction whatever the target.
            Direction.Horizontal -> if (target == Direction.Left || target == Direction.Right) target else card.direction
            else -> parent.direction
        }
    }

    val layouter = Layouter()

    class Layouter {
        /** The card and all its descendants, parents first. */
        fun collectCards(card: Card): List<Card> = card.getRelatedCards()

        /** The extent of card's subtree across the direction its children leave in. */
        private fun span(card: Card, vertical: Boolean): Float {
            // Vertical directions spread children along x, so widths add up; otherwise heights do.
            val own = if (vertical) card.width else card.height
            // A card drawn as a link counts only its own extent, as a leaf does.
            if (card.children.isEmpty() || card.shouldDrawLink()) return own
            var sum = 0f
            for (c in card.children) {
                sum += span(c, vertical) + SIBLING_GAP
            }
            // The trailing gap is dropped, and a subtree is never narrower than its card. Spans of
            // 40 and 60 give 40 + 15 + 60 = 115, or the card's own size when that is larger.
            return maxOf(own, sum - SIBLING_GAP)
        }

        /** Measures card's text and places its children, and theirs, around card's current position. */
        fun layoutTree(page: MapPage?, card: Card) {
            card.textModel.measure()
            if (card.children.isEmpty() || card.shouldDrawLink()) return
            val vertical = card.direction.isVertical()
            // Centres the children's block on the card's middle. With y 100, height 30 and span
            // 115, start is 100 + 15 - 57.5 = 57.5.
            var start = if (vertical) {
                card.x + card.width / 2 - span(card, true) / 2
            } else {
                card.y + card.height / 2 - span(card, false) / 2
            }
            for (c in card.children) {
                // Each child is centred in its own slot. With s 60 and height 20, the child sits
                // 20 below the slot's start.
                val s = span(c, vertical)
                when (card.direction) {
                    Direction.Left -> {
                        // The child's right edge ends nextMargin to the left of the card.
                        c.x = card.x - card.nextMargin - c.width
                        c.y = start + (s - c.height) / 2
                    }
                    Direction.Up, Direction.TreeUp, Direction.TreeUpBoth -> {
                        c.x = start + (s - c.width) / 2
                        c.y = card.y - card.nextMargin - c.height
                    }
                    Direction.Down, Direction.TreeDown, Direction.TreeDownBoth -> {
                        c.x = start + (s - c.width) / 2
                        c.y = card.y + card.height + card.nextMargin
                    }
                    else -> {
                        c.x = card.x + card.width + card.nextMargin
                        c.y = start + (s - c.height) / 2
                    }
                }
                start += s + SIBLING_GAP
                // The child is placed before its own subtree is laid out, because that layout
                // starts from the child's new position.
                layoutTree(page, c)
            }
        }

        /**
         * Measures card's tree as an indented list at x, y within maxWidth; returns the widest
         * row and the height the tree takes.
         */
        fun measureTree(
            mind: Mind,
            canvas: Canvas,
            card: Card,
            x: Float,
            y: Float,
            maxWidth: Float,
            fitWidth: Boolean,
            config: CardDrawOptions,
        ): Pair<Float, Float> {
            // With fitWidth, width is capped at maxWidth. Each level's cap is reduced by
            // levelMargin.
            val width = if (fitWidth) minOf(card.width, maxWidth) else card.width
            var maxW = x + width
            var h = card.height
            if (!card.shouldDrawLink()) {
                for (c in card.children) {
                    // Each child is indented by levelMargin and starts below everything measured
                    // so far.
                    val (w, ch) = measureTree(mind, canvas, c, x + card.levelMargin, y + h, maxWidth - card.levelMargin, fitWidth, config)
                    maxW = maxOf(maxW, w)
                    // A gap also comes before the first child. A card of 30 with children of 20
                    // and 25 gives 30 + 15 + 20 + 15 + 25 = 105.
                    h += SIBLING_GAP + ch
                }
            }
            // The first value is a right edge (x + width), not a width.
            return Pair(maxW, h)
        }

        /**
         * Draws card, the lines to its children and their trees in view coordinates; returns how
         * many cards were drawn.
         */
        fun drawTree(mind: Mind, canvas: Canvas, card: Card, transformation: Transformation, config: CardDrawOptions): Int {
            // A hidden card returns 0 and its subtree is not drawn. The abort check runs at every
            // card.
            if (config.isAborted() || card.hidden) return 0
            val sx = transformation.scaleX
            val sy = transformation.scaleY
            // Page to view is x * scale - offset, the same mapping as CardDragController.toScreen.
            fun vx(x: Float) = x * sx - transformation.offsetX
            fun vy(y: Float) = y * sy - transformation.offsetY
            var n = 0
            val line = Paint().apply {
                color = Color(card.color)
                strokeWidth = 2f
                style = PaintingStyle.Stroke
            }
            if (!card.shouldDrawLink()) {
                // Lines and child trees are drawn before the card's own body, so the body covers
                // the line ends.
                for (c in card.children) {
                    canvas.drawLine(
                        Offset(vx(card.x + card.width / 2), vy(card.y + card.height / 2)),
                        Offset(vx(c.x + c.width / 2), vy(c.y + c.height / 2)),
                        line,
                    )
                    n += drawTree(mind, canvas, c, transformation, config)
                }
            }
            val fill = Paint().apply {
                // Only the fill takes card.alpha; the lines stay opaque.
                color = Color(card.color).copy(alpha = card.alpha)
            }
            val left = vx(card.x)
            val top = vy(card.y)
            val right = vx(card.x + card.width)
            val bottom = vy(card.y + card.height)
            if (card.outline == CardKind.Line) {
                canvas.drawLine(Offset(left, bottom), Offset(right, bottom), line)
            } else {
                // The corner radius is 8 page units, scaled with the view.
                val r = if (card.round) 8f * sx else 0f
                canvas.drawRoundRect(left, top, right, bottom, r, r, fill)
            }
            if (!card.hideText) {
                val text = android.graphics.Paint().apply {
                    color = card.textColor
                    textSize = card.fontSize * sy
                    isAntiAlias = true
                }
                val m = card.textModel.margin()
                // The first baseline is margin + fontSize below the top. Each further line is one
                // lineHeight lower.
                var baseline = top + (m + card.fontSize) * sy
                for (l in card.getText().split('\n')) {
                    canvas.nativeCanvas.drawText(l, left + m * sx, baseline, text)
                    baseline += card.textModel.lineHeight() * sy
                }
            }
            // the contents keep the card's own coordinates, from its corner and its matrix offset
            // (insertImage places an image 16 in from the card, ShapeAction makes points relative to it)
            val local = Transformation(transformation)
            // With sx 2, card.x 10 and a matrix offsetX of 5, the offset drops by 30, so a content
            // point at 0 lands where page x 15 does.
            local.offsetX -= sx * (card.x + card.matrix.offsetX)
            local.offsetY -= sy * (card.y + card.matrix.offsetY)
            card.textModel.drawContents(mind, canvas, local, config)
            // The count includes this card.
            return n + 1
        }
    }
}
