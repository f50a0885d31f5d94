package app.pen

import app.action.PaintPenAction
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect

/**
 * The fountain pen's and the ballpoint's tool: like [PenTool] for the marker, it maps each touch of
 * a stroke into the card's text frame and adds it to the pen's own stroke ([FountainStroke] when
 * [fountain], else [BallpointStroke]); on the up it builds the stroke and places it on the card
 * with [PaintPenAction.PaintPenPlacer.placePen].
 */
class InkTool(private val fountain: Boolean) : BaseTool() {
    var stroke: Pen? = null

    override fun reset() {
        stroke = null
    }

    override fun getPoints(): List<PointF> = stroke?.getPoints() ?: emptyList()

    override fun onEvent(mind: Mind, card: Card, paintAction: PaintPenAction, event: MotionEvent): Boolean {
        val matrix = mind.transformation()
        val layout = card.textModel
        // Screen to page: the view's offset is added and its zoom divided out, then the card's
        // position and offset come off. For example, x 100, offset 20 and scale 2 give page x 60
        // before the card terms.
        val x = (event.x + matrix.offsetX) / matrix.scaleX - card.posX - card.matrix.offsetX
        val y = (event.y + matrix.offsetY) / matrix.scaleY - layout.spacing() - card.matrix.offsetY
        // A down always starts a new stroke and drops any stroke left from before.
        if (event.isDown()) {
            val info = PenInfo().apply {
                color = mind.penColor
                width = mind.penWidth
            }
            stroke = if (fountain) {
                FountainStroke().also { it.info.copyFrom(info); it.generateId() }
            } else BallpointStroke.newInstance(mind, info, null)
        }
        // as PenTool's: a square of half the width plus 3 around the point
        val r = mind.penWidth / 2 + 3
        // With no stroke, as for a move or up before any down, the touch is refused.
        when (val s = stroke) {
            is FountainStroke -> s.getPointList().add(Sample(x, y).apply { width = mind.penWidth / 2 })
            is BallpointStroke -> s.addPoint(x, y, Rect().setWithCenter(x, y, r, r))
            else -> return false
        }
        // The up's own point is added before placing, so the stroke ends where the pen lifted.
        if (event.isUp()) {
            val s = stroke ?: return false
            (s as? BallpointStroke)?.buildPath(true)
            PaintPenAction.PaintPenPlacer.placePen(mind, card, s, paintAction)
            // Cleared so that later moves without a new down are refused.
            stroke = null
            mind.refreshRegion(false, null)
        }
        return true
    }
}
