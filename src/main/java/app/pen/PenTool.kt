/*
 * Draws a live pen stroke and commits it to a card. A down event starts a MarkShape with the
 * mind's color and a width of baseSize times 3.5, along with a fresh SketchStroke and
 * TouchSmoother. Every event then maps the screen point into canvas space and feeds it to the
 * sketch. It also rebuilds drawPath, which draw() paints as a half-transparent preview, and adds
 * the card-local point with its dirty rect to the MarkShape. An up event shifts the sketched path
 * into card space, hands the stroke to PaintPenAction and refreshes its bounds. onEvent, draw and
 * dirtyRectOf share activeStroke, sketch, drawPath, hitPath and touchState.
 */
package app.pen

import androidx.compose.foundation.gestures.e1_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import app.action.PaintPenAction
import geometry.BoundsUtils
import geometry.DpToPixels as RectMapper
import app.mindmap.ui.Mind
import app.mindmap.ui.MindBounds
import app.resources.Card
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.toRect
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.create
import com.dalneren.utils.canvas.createFrom
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.canvas.toComposePath
import com.dalneren.utils.canvas.transformPath

class PenTool : BaseTool() {
    var activeStroke: MarkShape? = null
    /**
     * activeStroke is still null here, so the first sketch gets width 2.
     */
    var sketch = SketchStroke(activeStroke?.info?.width ?: 2f, false)
    var hitPath: androidx.compose.ui.graphics.Path? = null
    val paint = Paint()
    var drawPath = Path.create()
    var touchState: TouchSmoother? = null

    /**
     * Only activeStroke is cleared, so draw and onEvent do nothing until the next down event
     * creates a stroke.
     */
    override fun reset() {
        activeStroke = null
    }

    override fun draw(mind: Mind, canvas: Canvas) {
        val strokeData = activeStroke
        if (strokeData == null) {
            return
        }

        // With baseSize 2 and scaleX 1.5, the preview is 7 times 1.5, which is 10.5 pixels wide.
        val thickness = mind.baseSize * 3.5f
        val scaledThickness = thickness * mind.transformation().scaleX
        
        paint.strokeWidth = scaledThickness
        paint.style = PaintingStyle.Stroke
        paint.color = getColor(mind.color)
        paint.strokeCap = StrokeCap.Round
        paint.alpha = 0.5f
        paint.strokeJoin = StrokeJoin.Round
        canvas.drawPath(drawPath, paint)
    }

    override fun getPoints(): List<PointF> {
        return activeStroke?.getPoints() ?: emptyList()
    }

    /**
     * Returns the bounds of the last sketched path grown by 16 on each side, or an empty Rect
     * before any stroke; card is not read.
     */
    override fun dirtyRectOf(card: Card): Rect {
        return hitPath?.run {
            getBounds().toRect().outset(16f)
        } ?: Rect()
    }

    override fun getPath(): androidx.compose.ui.graphics.Path? = hitPath

    override fun onEvent(
        mind: Mind,
        card: Card,
        paintAction: PaintPenAction,
        event: MotionEvent,
    ): Boolean {
        val prevX = event.x
        val prevY = event.y

        if (event.isDown()) {
            // This is built before activeStroke is replaced, so the width comes from the previous
            // stroke, or 2 when there is none.
            sketch = SketchStroke(activeStroke?.info?.width ?: 2f, false)
            activeStroke = MarkShape().also { stroke ->
                stroke.dirty2 = true

                stroke.info.run {
                    color = mind.color
                    width = mind.baseSize * 3.5f
                }
            }

            // Initialize touch smoother
            touchState = TouchSmoother().apply {
                this.processEvent(mind, event)

                // scaleX 4 gives zoom 24 and scale 0.7, scaleX 2 gives 12 and 0.8, and scaleX 1
                // gives 6 and 1.
                val zoom = 6f * mind.transformation().scaleX
                scale =
                    when {
                        zoom > 20f -> 0.7f
                        zoom > 8f -> 0.8f
                        else -> 1f
                    }
            }
        }

        activeStroke?.let { stroke ->
            val info = stroke.info
            val matrix = mind.transformation()
            val currentSketch = sketch

            // Maps screen to canvas: x 100 with offsetX 20 and scaleX 2 becomes 60.
            val currentTouchX = (prevX + matrix.offsetX) / matrix.scaleX
            val currentTouchY = (prevY + matrix.offsetY) / matrix.scaleY



            // When no canvas is available, the event falls through to return false even with an
            // active stroke.
            mind.renderer.ensureCanvas()?.let { canvas ->
                val matrix = mind.transformation()
                val action = event.actionMasked

                if (activeStroke?.info?.width ?: 2f < 10f) {
                    currentSketch.onPointer(currentTouchX, currentTouchY, action)
                } else if (activeStroke?.info?.width ?: 2f < 20f) {
                    currentSketch.onPointer(currentTouchX, currentTouchY, action)
                } else {
                    currentSketch.onPointer(currentTouchX, currentTouchY, action)
                }

                canvas.clean()


                Paint().run {
                    strokeWidth = mind.baseSize * 3.5f
                    style = PaintingStyle.Stroke
                    color = getColor(mind.color)

                }

                val livePath = currentSketch.livePath
                val liveMatrix = Matrix().apply {
                    translate(-matrix.offsetX, -matrix.offsetY, 0f)
                    scale(matrix.scaleX, matrix.scaleY, 0f)
                }


                // drawPath, which draw() paints, is a copy of livePath transformed by the negated
                // offset and the scale of the current transformation.
                drawPath = Path.createFrom(livePath)
                    .transformPath(liveMatrix)

                // Let TouchSmoother handle smoothing
                if (event.isDown().not()) {
                    if (event.pointerCount == 1) {
                        touchState?.processEvent(mind, event)
                    } else {
                        touchState?.reset()
                    }
                }




                hitPath = livePath
                val mapRect = Rect()

                if (event.isDown()) {
                    // A down event has no segment yet, so the dirty rect is centered on the touch
                    // with r equal to width / 2 + 3; a width of 7 gives 6.5.
                    val r = (activeStroke?.info?.width ?: 2f) / 2 + 3
                    mapRect.setWithCenter(currentTouchX, currentTouchY, r, r)
                } else {


                    // Later events dirty the box around the last segment's start, control and end,
                    // padded by half the width plus 3.
                    currentSketch.addToDirty(mapRect, info.width / 2 + 3)
                }

                val layout = card.textModel
                val textX = layout.card

                // Builds the card-local point by taking the card's posX and matrix offset off x,
                // and the layout spacing and matrix offset off y. mapRect2 gets the same shift, so
                // the point and its rect share one frame.
                val localTouchX = currentTouchX - textX.posX - textX.matrix.offsetX
                val localTouchY = currentTouchY - layout.spacing() - textX.matrix.offsetY

                val mapRect2 = mapRect.copy().apply {
                    left = left - textX.posX - textX.matrix.offsetX
                    right = right - textX.posX - textX.matrix.offsetX
                    top = top - layout.spacing() - textX.matrix.offsetY
                    bottom = bottom - layout.spacing() - textX.matrix.offsetY
                }

                stroke.addPoint(localTouchX, localTouchY, mapRect2)




                // An up event ends the gesture: the smoother is dropped, then the sketch is
                // committed.
                if (event.isUp()) {
                    // Reset touch smoother



                    touchState?.reset()
                    touchState = null

                    Paint().run {
                        strokeWidth = mind.transformation().scaleX * info.width
                        style = PaintingStyle.Stroke
                        color = getColor(info.color)
                        strokeCap = StrokeCap.Round
                        alpha = 0.5f
                        strokeJoin = StrokeJoin.Round
                    }

                    val liveMatrix = Matrix().apply {
                        translate(-matrix.offsetX, -matrix.offsetY, 0f)
                        scale(matrix.scaleX, matrix.scaleY, 0f)
                    }
                    val livePath = currentSketch.livePath
                    
                    Path.createFrom(livePath)
                        .transformPath(liveMatrix)

                    hitPath = livePath.toComposePath()


                    val mapMatrix = card.matrix

                    // livePath is shifted by the negated card position, spacing and card matrix
                    // offset before composePath is set and the stroke is placed.
                    livePath.translate(
                        Offset(
                            -textX.posX - mapMatrix.offsetX,
                            -layout.spacing() - mapMatrix.offsetY
                        )
                    )

                    stroke.composePath = hitPath
                    stroke.dirty2 = true
                    PaintPenAction.PaintPenPlacer.placePen(mind, card, stroke, paintAction)

                    val bounds = stroke.getBounds()
                    val afterLeft = BoundsUtils.mapLeft(textX.matrix, bounds.left + textX.posX, bounds)
                    val afterRight = RectMapper.mapRight(textX.matrix, afterLeft + textX.posX, bounds)
                    val afterTop = MindBounds.mapTop(textX.matrix, layout.spacing() + afterRight, bounds)
                    e1_2.i(textX.matrix, layout.spacing() + afterTop, bounds)

                    // fullReady is cleared and only the stroke's bounds are refreshed; returning
                    // true marks the event as consumed.
                    mind.renderer.fullReady = 0
                    mind.refreshRegion(isRedraw = false, rect = bounds)
                    return true
                }



                return true
            }
        }
        // Returns false when no stroke is active, that is, before any down event or after reset,
        // and also when there is no canvas.
        return false
    }
}
