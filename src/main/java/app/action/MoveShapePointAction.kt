/*
 * Lets the user drag one vertex of the selected shape and records each finished drag as an
 * undoable step. onLongPress handles the whole gesture. The down event picks the vertex and
 * snapshots the shape, later events move that vertex and redraw around it, and the up event
 * snapshots again and pushes a new instance holding both snapshots onto the mind's history.
 * perform and undo restore the end or start snapshot and return the area to redraw. pointIndex is
 * the state shared between events, and moves do nothing while it is negative.
 */
package app.action

import action.CardAction
import androidx.compose.foundation.gestures.e1_2
import androidx.compose.ui.unit.dp
import app.element.PointLists
import app.element.ShapeContent
import app.mindmap.ui.Mind
import app.mindmap.ui.ScreenBounds
import app.mindmap.ui.SelectionManager2
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.view.px
import geometry.BoundsUtils
import geometry.DpToPixels
import geometry.GridSnapper

class MoveShapePointAction(val selectionManager: SelectionManager2) : CardAction() {

    /**
     * Index into the shape's points of the vertex being dragged, reset on each down event, where
     * -1 means no vertex is held.
     */
    var pointIndex = 0
    /**
     * Shape state when the drag starts, restored by undo.
     */
    var startSnapshot: ShapeSnapshot? = null
    /**
     * Shape state when the drag ends, restored by perform.
     */
    var endSnapshot: ShapeSnapshot? = null
    /**
     * When set, the pen tool is chosen once the drag ends, and the flag is then cleared.
     */
    var penRequested = false

    override fun onTap(mind: Mind, event: MotionEvent): Boolean {
        // Taps go to the selection manager's controller unchanged.
        return selectionManager.controller.onTap(mind, event)
    }

    override fun onLongPress(mind: Mind, event: MotionEvent): Boolean {
        val card = selectionManager.mind.currentCard() ?: return false
        val text = card.textModel
        val sm = selectionManager
        val mind = sm.mind
        val content = sm.selected.firstOrNull()
        if (content == null) return pointIndex >= 0

        val x = event.x.toFloat()
        val y = event.y.toFloat()
        val transformation = mind.screenTransformation()
        // Screen to card coordinates: add the view offset, divide by the scale, then remove the
        // owner's position and matrix offset; e.g. offsetX 100, x 50 and scaleX 2 give xMap 75,
        // and posX 20 with matrix offsetX 5 leave nx 50.
        val xMap = (transformation.offsetX + x) / transformation.scaleX
        val nx = xMap - text.owner.posX - text.owner.matrix.offsetX
        val transformation1 = mind.screenTransformation()
        val yMap = (transformation1.offsetY + y) / transformation1.scaleY
        // The vertical origin is the text model's top, not the owner's posY.
        val ny = yMap - text.topY() - text.owner.matrix.offsetY

        // Handle size is 8 dp in pixels snapped to the grid, used both for hit-testing and for
        // widening the redraw area.
        val selectionHandleRadiusPx =
            GridSnapper.snap(mind, 8.dp.px)
                .toFloat()
        if (content is ShapeContent) {
            val shape = content
            if (event.isDown) {
                // Cleared first so a down event that catches no vertex leaves the following move
                // and up events inert.
                pointIndex = -1
                val points = shape.points
                val index = shape.index
                // A vertex already marked on the shape wins over hit-testing; on that path the
                // start snapshot is taken here as well.
                if (index in points.indices) {
                    pointIndex = shape.index
                    startSnapshot = ShapeSnapshot(
                        shape,
                        shape.copyPoints(),
                        shape.copyOriginalPoints(),
                        card
                    )
                } else for ((ix, p) in points.withIndex()) {
                    val length = selectionHandleRadiusPx
                    // A vertex is caught when the touch lies in a square around it sized by the
                    // handle radius; the first hit in list order wins.
                    val pointRect = Rect.makeFromCenter(p.x, p.y, length, length)
                    if (pointRect.contains(nx, ny)) {
                        pointIndex = ix
                        startSnapshot = ShapeSnapshot(
                            shape,
                            shape.copyPoints(),
                            shape.copyOriginalPoints(),
                            card
                        )
                        return true
                    }
                }
                // True on the marked-vertex path, false when no square was hit.
                return pointIndex >= 0
            } else {
                if (pointIndex >= 0) {
                    val ss = shape
                    // The redraw area is the union of the shape's bounds before and after the
                    // move, each widened by the handle radius.
                    val rc = ss.bounds
                    rc.outset(selectionHandleRadiusPx)
                    ss.movePoint(nx, ny, pointIndex)
                    val rc2 = ss.bounds
                    rc2.outset(selectionHandleRadiusPx)
                    rc2.union(rc)
                    // map the changed area from card space to screen space
                    val owner = text.owner
                    val left = rc2.left + owner.posX
                    val right = BoundsUtils.mapLeft(owner.matrix, left, rc2)
                    val top = DpToPixels.mapRight(owner.matrix, right + owner.posX, rc2)
                    val bottom = ScreenBounds.mapTop(owner.matrix, text.topY() + top, rc2)
                    e1_2.i(owner.matrix, text.topY() + bottom, rc2)
                    mind.refresh(false, rc2)

                    if (event.isUp) {
                        // The content is flagged dirty only when the drag ends, not on each move.
                        content.dirty = true
                        endSnapshot = ShapeSnapshot(
                            shape,
                            shape.copyPoints(),
                            shape.copyOriginalPoints(),
                            card
                        )
                        // A fresh action carries the snapshots, page and card into history, so the
                        // next gesture can overwrite this instance's snapshots without altering
                        // the recorded step.
                        val op = MoveShapePointAction(selectionManager)
                        op.startSnapshot = startSnapshot
                        op.endSnapshot = endSnapshot
                        op.page = mind.currentPage()
                        op.card = mind.currentCard()
                        mind.history.add(op)
                        // Reset to no-square
                        shape.isSquare = false
                        if (penRequested) mind.selectTool("pen")
                        penRequested = false
                        return true
                    }
                    // Moves keep being consumed while a vertex is held.
                    return true
                }
            }
        }
        return pointIndex >= 0
    }

    override val name: String get() {
        return "MoveShapePointAction"
    }

    override fun perform(mind: Mind): Rect? {
        // Redo: the end snapshot's points replace the shape's points, and its extra points replace
        // the shape's original points.
        val snapshot = endSnapshot
        if (snapshot != null) {
            val shape = snapshot.shape
            val points = shape.points
            val style = shape.style
            val strokeSize = style.strokeWidth
            val bounds = shape.bounds
            points.clear()
            points.addAll(PointLists.copy(snapshot.points))
            bounds.outset(strokeSize)
            shape.originalPoints?.clear()
            snapshot.extraPoints?.let { extraPoints ->
                val list = PointLists.copy(extraPoints)
                shape.originalPoints?.addAll(list)
            }
            // Old and new bounds, each widened by the stroke width, are joined so the result
            // covers both outlines.
            bounds.union(shape.bounds.outset(strokeSize))
            // map the changed area from card space to screen space
            val text = snapshot.card.textModel
            val left = bounds.left
            val owner = text.owner
            val right = BoundsUtils.mapLeft(owner.matrix, left + owner.posX, bounds)
            val top = DpToPixels.mapRight(owner.matrix, right + owner.posX, bounds)
            val bottom = ScreenBounds.mapTop(owner.matrix, text.topY() + top, bounds)
            e1_2.i(owner.matrix, text.topY() + bottom, bounds)
            return bounds
        }
        // Without an end snapshot nothing changes and no area is reported.
        return null
    }

    override fun undo(mind: Mind): Rect? {
        // Same restore as perform, but from the start snapshot, returning the shape to its state
        // at the down event.
        val snapshot = startSnapshot
        if (snapshot != null) {
            val shape = snapshot.shape
            val points = shape.points
            val style = shape.style
            val strokeSize = style.strokeWidth
            val bounds = shape.bounds
            points.clear()
            points.addAll(PointLists.copy(snapshot.points))
            bounds.outset(strokeSize)
            shape.originalPoints?.clear()
            snapshot.extraPoints?.let { extraPoints ->
                val list = PointLists.copy(extraPoints)
                shape.originalPoints?.addAll(list)
            }
            bounds.union(shape.bounds.outset(strokeSize))
            // map the changed area from card space to screen space
            val text = snapshot.card.textModel
            val left = bounds.left
            val owner = text.owner
            val right = BoundsUtils.mapLeft(owner.matrix, left + owner.posX, bounds)
            val top = DpToPixels.mapRight(owner.matrix, right + owner.posX, bounds)
            val bottom = ScreenBounds.mapTop(owner.matrix, text.topY() + top, bounds)
            e1_2.i(owner.matrix, text.topY() + bottom, bounds)
            return bounds
        }
        return null
    }
}
