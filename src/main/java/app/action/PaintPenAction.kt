package app.action

import action.CardAction
import app.element.Content
import app.mindmap.ui.Mind
import app.mindmap.ui.Page
import app.pen.BaseTool
import app.pen.InkTool
import app.pen.PenTool
import app.pen.StrokeTool
import app.resources.Card
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect

/**
 * The pen: in pen mode the board hands it every touch of a stroke ("paint" status), and it passes
 * them to the tool of the chosen pen (the marker's, the pencil's, or the fountain pen's and the
 * ballpoint's), which draws the stroke and places it on the card with [placePen]. Each placed
 * stroke is recorded as one of these actions, with the card's size and position before
 * ([startData]) and after ([endData]), for undo and redo.
 */
class PaintPenAction : CardAction() {

    override val name: String get() = "PaintPenAction"

    var startData: PaintPenActionData? = null
    var endData: PaintPenActionData? = null

    /** The page the stroke was drawn on. */
    var layer: Page? = null

    /** The tool drawing the stroke under way; chosen on each down from the pen type. */
    var paintTool: BaseTool? = null

    override fun onDrag(mind: Mind, event: MotionEvent): Boolean {
        // With neither a current nor a default card there is nowhere to draw, so the touch is left
        // unconsumed.
        val card = mind.currentCard() ?: mind.defaultCard() ?: return false
        // A tool is chosen anew on each down, so a pen change takes effect from the next stroke. A
        // move that arrives before any down still gets a tool instead of being dropped.
        if (event.isDown || paintTool == null) {
            paintTool = when (mind.penType) {
                "MarkPen" -> PenTool()
                "FountainPen", "BallpointPen" -> InkTool(mind.penType == "FountainPen")
                else -> StrokeTool()
            }
        }
        return paintTool?.onTouch(mind, card, this, event) ?: false
    }

    override fun perform(mind: Mind): Rect? {
        val contents = items ?: return null
        card?.textModel?.contents?.addAll(contents)
        // Redo puts the card back to its size and position after the stroke; undo below uses the
        // ones from before it.
        endData?.let { restore(it) }
        return changedArea(contents)
    }

    override fun undo(mind: Mind): Rect? {
        val contents = items ?: return null
        card?.textModel?.contents?.removeAll(contents)
        startData?.let { restore(it) }
        return changedArea(contents)
    }

    // puts the card back to the size and position recorded in data
    private fun restore(data: PaintPenActionData) {
        val card = card ?: return
        card.width = data.width
        card.height = data.height
        card.setMatrixOffsetX(data.offsetX)
        card.setMatrixOffsetY(data.offsetY)
        data.root?.posX = data.rootX
        data.root?.posY = data.rootY
    }

    // the items' bounds in page space, widened by 10
    private fun changedArea(contents: List<Content>): Rect {
        val bounds = Rect()
        contents.forEach { bounds.union(it.getBounds()) }
        // Without a card the bounds stay in the contents' own space.
        val owner = card ?: return bounds.outset(10f)
        // Card space to page space: x shifts by the card's position plus its matrix x offset, y by
        // the text margin plus the matrix y offset. Bounds (0,0,20,20) with posX 100, offsetX 5,
        // margin 8 and offsetY 0 become (105,8,125,28), then (95,-2,135,38) after the outset.
        bounds.offset(owner.posX + owner.matrix.offsetX, owner.textModel.margin() + owner.matrix.offsetY)
        return bounds.outset(10f)
    }

    /** Places a finished stroke on a card and records an action that undoes it. */
    object PaintPenPlacer {
        fun placePen(mind: Mind, card: Card, content: Content, action: PaintPenAction) {
            card.textModel.contents.add(content)
            // without recorded states the card keeps its size and position both ways
            val root = card.getRoot()
            // Taken after the stroke is already on the card, so it is the fallback for both
            // startData and endData.
            val now = PaintPenActionData(
                card.width, card.height, card.matrix.offsetX, card.matrix.offsetY, root.posX, root.posY, root
            )
            // A fresh action goes into history, so that the pen's live action can serve the next
            // stroke without changing recorded steps.
            val op = PaintPenAction()
            op.startData = action.startData ?: now
            op.endData = action.endData ?: now
            op.layer = action.layer ?: mind.currentPage()
            op.page = op.layer
            op.card = card
            op.items = mutableListOf(content)
            op.setMind(mind)
            // This replaces any children the stroke had with the one step that placed it.
            content.children = mutableListOf(op)
            mind.actionHistory.appendCardAction(op)
        }
    }

    companion object {
        fun placePen(mind: Mind, card: Card, content: Content, action: PaintPenAction) =
            PaintPenPlacer.placePen(mind, card, content, action)

        /**
         * Same as placePen; both names lead to one placer.
         */
        fun placeStroke(mind: Mind, card: Card, content: Content, action: PaintPenAction) =
            PaintPenPlacer.placePen(mind, card, content, action)
    }
}
