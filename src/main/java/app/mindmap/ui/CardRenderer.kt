package app.mindmap.ui

import app.resources.Card
import app.resources.CardKind
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas

/** Draws a card tree into a PDF page, as CardLayout2.drawTree draws it on a canvas. */
object CardRenderer {
    /** Draws card, the lines to its children and their trees; returns how many cards were drawn. */
    fun drawCard(mind: Mind, canvas: XPdfCanvas, card: Card, transformation: Transformation, config: CardDrawOptions, dpu: Float): Int {
        // Same rules as CardLayout2.drawTree: a hidden card or an abort stops this subtree.
        if (config.isAborted() || card.hidden) return 0
        val sx = transformation.scaleX
        val sy = transformation.scaleY
        fun vx(x: Float) = x * sx - transformation.offsetX
        fun vy(y: Float) = y * sy - transformation.offsetY
        var n = 0
        if (!card.shouldDrawLink()) {
            for (c in card.children) {
                // Saved and restored around each line so its stroke colour and width never reach
                // the child's drawing.
                canvas.saveState()
                canvas.setColorStroke(card.color)
                canvas.setLineWidth(2f)
                canvas.newPath()
                canvas.moveTo(vx(card.x + card.width / 2), vy(card.y + card.height / 2))
                canvas.lineTo(vx(c.x + c.width / 2), vy(c.y + c.height / 2))
                canvas.stroke()
                canvas.restoreState()
                n += drawCard(mind, canvas, c, transformation, config, dpu)
            }
        }
        val left = vx(card.x)
        val top = vy(card.y)
        val right = vx(card.x + card.width)
        val bottom = vy(card.y + card.height)
        canvas.saveState()
        if (card.outline == CardKind.Line) {
            canvas.setColorStroke(card.color)
            canvas.setLineWidth(2f)
            canvas.newPath()
            canvas.moveTo(left, bottom)
            canvas.lineTo(right, bottom)
            canvas.stroke()
        } else {
            canvas.setColorFill(card.color)
            // This call takes width and height, not right and bottom. The radius rule matches
            // drawTree.
            canvas.roundRectangle(left, top, right - left, bottom - top, if (card.round) 8f * sx else 0f)
            canvas.fill()
        }
        canvas.restoreState()
        // the contents keep the card's own coordinates, from its corner and its matrix offset
        val local = Transformation(transformation)
        local.offsetX -= sx * (card.x + card.matrix.offsetX)
        local.offsetY -= sy * (card.y + card.matrix.offsetY)
        // Drawn after restoreState, in the card's local coordinates, as drawTree does.
        card.textModel.draw(mind, canvas, dpu, local, config)
        return n + 1
    }
}
