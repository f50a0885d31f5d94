/*
 * Models an ellipse as three points (a center, a handle on its horizontal axis and a handle on its
 * vertical axis) and turns them into paths for screen drawing, PDF output and hit tests.
 * getBounds3 derives the axis-aligned box from those points, and the path builders, getBounds,
 * isInside and both draw methods all start from that box. A new shape is dragged out with
 * setEndPoint followed by movePointWithSnap, while movePoint edits one handle of an existing shape
 * and transformPoints rewrites the points from a cached copy of the originals. Drawing combines
 * the shape's own matrix with the page offset and scale, fills first when the fill alpha is
 * visible, then strokes the outline on top.
 */
package app.shape

import action.AddContentAction
import app.action.UndoRedo
import app.element.AlphaUtil
import app.element.Content
import app.element.ShapeContent
import app.mindmap.ui.Mind
import app.mindmap.ui.RenderConfig
import app.pen.BallpointStroke
import app.pen.PenInfo
import androidx.compose.foundation.u_2
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.colorspace.b_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.OpacityByte
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Math
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.PaintStyle
import com.dalneren.utils.canvas.PathDirection
import com.dalneren.utils.canvas.addOval
import com.dalneren.utils.canvas.contains
import com.dalneren.utils.canvas.createPaint
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.canvas.mapPoints
import com.dalneren.utils.canvas.mapRadius
import com.dalneren.utils.canvas.mapRect
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.canvas.transformPath
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.pdf.drawPath
import kotlin.math.max
import kotlin.math.min

/**
 * Most members return an empty result or do nothing unless exactly three points exist, in the
 * order center, x-handle, y-handle.
 */
class EllipseShape : ShapeContent {

    constructor() : super()

    constructor(mind: Mind) : super(mind)

    /**
     * With skipTransform true the oval stays in point coordinates, which drawOnCanvas needs
     * because it applies its own combined matrix afterwards. With false, the shape's matrix is
     * applied here.
     */
    override fun buildPath(skipTransform: Boolean): Path {
        val path = Path()
        if (this.points.size != 3) return path
        val bounds = getBounds3()
        path.addOval(bounds.toGRect())
        // apply the shape's matrix and transformation
        if (!skipTransform) {
            val mat = Matrix()
            val local = Matrix()
            // local starts as the identity, so multiplying in the shape matrix leaves local equal
            // to that matrix.
            local.timesAssign(matrix)
            mat.reset()
            val shapeTransformation = this.transformation
            b_2.d(
                shapeTransformation, mat.values,
                u_2.a(shapeTransformation, mat.values, shapeTransformation.offsetX), local.values, mat.values
            )
            path.transformPath(local)
        }
        return path
    }

    /**
     * Gives the same oval as buildPath, but in the utils Path type and never transformed;
     * drawToPdf transforms it itself.
     */
    override fun buildCanvasPath(): com.dalneren.utils.canvas.Path {
        val path = com.dalneren.utils.canvas.Path()
        if (this.points.size != 3) return path
        val bounds = getBounds3()
        path.addOval(bounds)
        return path
    }


    override fun transformPoints(matrix: FloatArray) {
        // transform points ("in place")
        if (this.originalPoints == null) {
            this.originalPoints = ArrayList()
            this.points.forEach {
                this.originalPoints!!.add(it.clone() as PointF)
            }
        }
        if (this.originalPoints != null) {
            this.points.clear()
            // One two-element buffer is reused so that each original point is mapped on its own
            // and appended in the same order.
            val f = floatArrayOf(0f, 0f)
            this.originalPoints!!.forEach {
                f[0] = it.x
                f[1] = it.y
                Matrix(matrix).mapPoints(f)
                this.points.add(PointF(f[0], f[1]))
            }
        }
    }

    override fun setEndPoint(x: Float, y: Float) {
        // Stores the fixed corner of the drag; movePointWithSnap returns early while it is null.
        this.anchorPoint = PointF(x, y)
    }

    override fun movePointWithSnap(x: Float, y: Float) {
        if (this.points.size != 3) return
        val anchor = this.anchorPoint ?: return

        val c = this.points.first()
        val px = this.points[1]
        val py = this.points[2]

        // Min and max make the box valid whichever way the drag goes from the anchor.
        val pr = Rect(min(x, anchor.x), min(y, anchor.y), max(x, anchor.x), max(y, anchor.y))
        val epsilon = Utils.dpiTopixel(ComposeContext.compose, 4f)
        val centerX = pr.centerX
        val centerY = pr.centerY

        // snap to a circle if width and height are nearly equal
        if (Math.abs(pr.width - pr.height) < epsilon) {
            val radius = (pr.width + pr.height) / 4f
            pr.left = centerX - radius
            pr.right = centerX + radius
            pr.top = centerY - radius
            pr.bottom = centerY + radius
        }

        // The handles go to the right-middle and top-middle of the box, so getBounds3 rebuilds
        // exactly this box from them.
        c.x = pr.centerX
        c.y = pr.centerY

        px.x = pr.right
        px.y = pr.centerY

        py.y = pr.top
        py.x = pr.centerX
    }

    override fun movePoint(x: Float, y: Float, index: Int) {
        when (index) {

            // The handles follow the center only along its axes, so the radii change: moving the
            // center x from 10 to 12 with handle 1 at x 16 shrinks the x-radius from 6 to 4. Any
            // other index is ignored.
            0 -> {
                // move center of ellipse
                val c = this.points.first()
                c.x = x
                c.y = y
                this.points[1].y = y
                this.points[2].x = x
            }

            1 -> {
                // adjust x-radius (keep y-radius unchanged)
                this.points[1].x = x
            }

            2 -> {
                // adjust y-radius (keep x-radius unchanged)
                this.points[2].y = y
            }
        }
    }

    override fun canPaint(
        mind: Mind,
        path: Path,
        prev: Rect,
        next: Rect,
        asEraser: Boolean,
        shapes: ArrayList<Content>
    ): Boolean {
        // Returns false when used as an eraser or when the ellipse lacks its three points.
        if (asEraser || this.points.size != 3) return false

        // Both rects grow by a third of the stroke width, so an outline that just grazes them
        // still counts.
        val strokeWidth = this.style.strokeWidth / 3f
        val padPrev = Rect(prev)
        val padNext = Rect(next)
        SystemUtils.rectAddWidth(padPrev, strokeWidth)
        SystemUtils.rectAddWidth(padNext, strokeWidth)
        val padPrevNext = Rect()
        padPrevNext.union(padPrev)
        padPrevNext.union(padNext)

        // convert path to points
        val color = this.style.color
        val clipBounds = this.getBounds()
        // Cheap box test first; the outline is only sampled when the transformed bounds touch the
        // padded area.
        val contains = padPrevNext.contains(clipBounds) || clipBounds.intersect(padPrevNext) != null
        val points = mutableListOf<PointF>()

        if (contains) {
            var inside = false
            val pathMeasure = PathMeasure()
            pathMeasure.setPath(this.buildPath(false), false)
            // Samples every 2 units of length: for a length of 100.5, end is 99 and offsets 0, 2,
            // ..., 98 give 50 points.
            val end = (pathMeasure.length - 1).toInt()
            for (i in 0..end step 2) {
                val off = pathMeasure.getPosition(i.toFloat())
                val point = PointF(off.x, off.y)
                points.add(point)
                if (!inside && padPrevNext.contains(point.x, point.y)) {
                    inside = true
                }
            }

            // The box can overlap while the outline itself misses the area, for example when the
            // area lies inside a large ellipse.
            if (!inside) return false

            // convert shape to a stroke
            val sw = this.style.strokeWidth * 0.8f // smaller width
            val penInfo = PenInfo()
            penInfo.color = color
            penInfo.strokeWidth = sw
            penInfo.alpha = OpacityByte.of(this.style.alpha)
            val undoList = mutableListOf<UndoRedo>()
            undoList.add(AddContentAction())
            // The sampled outline becomes a temporary ballpoint stroke, and the final decision is
            // left to that stroke's own canPaint.
            val stroke = BallpointStroke.createFromPoints(mind, penInfo, points, undoList)
            return stroke.canPaint(mind, path, prev, next, asEraser, shapes)
        }
        return false
    }

    /**
     * abs lets a handle sit on either side of the center. Example: center (10,20), handles (16,20)
     * and (10,12) give wx 6, wy 8 and the box 4..16 by 12..28.
     */
    fun getBounds3(): Rect {
        if (points.size != 3) return Rect()
        val c = points.first()
        val px = points[1]
        val py = points[2]
        val r = Rect()
        val wx = Math.abs(px.x - c.x)
        val wy = Math.abs(py.y - c.y)
        r.left = c.x - wx; r.right = c.x + wx
        r.top = c.y - wy; r.bottom = c.y + wy
        return r
    }

    override fun drawToPdf(
        mind: Mind,
        canvas: XPdfCanvas,
        scale: Float,
        transformation: Transformation,
        config: RenderConfig
    ) {
        XLog.dbg("draw ellipse")
        if (points.size != 3) {
            return
        }

        val scaleX: Float
        val scaleY: Float
        val trans: Transformation
        // ignoreTransformation swaps the page transform for a default Transformation, scale values
        // included.
        if (config.ignoreTransformation) {
            trans = Transformation()
            scaleX = trans.scaleX
            scaleY = trans.scaleY
        } else {
            trans = transformation
            scaleX = transformation.scaleX
            scaleY = transformation.scaleY
        }
        val mat = Matrix()
        val local = this.matrix
        val tmp = Matrix()

        tmp.timesAssign(local)
        mat.reset()
        val shapeTransformation = this.transformation
        b_2.d(
            shapeTransformation, mat.values,
            u_2.a(shapeTransformation, mat.values, shapeTransformation.offsetX), tmp.values, mat.values
        )
        // page translation and scale
        mat.reset()
        // The page offset is subtracted and the page scale applied, then this is multiplied into
        // tmp after the shape matrix.
        mat.setTranslate(-trans.offsetX, -trans.offsetY)
        mat.preScale(scaleX, scaleY)
        tmp.timesAssign(mat)

        val strokePaint = this.createStrokePaint(tmp)
        val path = this.buildCanvasPath()
        path.transformPath(tmp)
        // mapRadius puts the stroke width through the same matrix, so the outline thickens with
        // the zoom.
        strokePaint.strokeWidth = tmp.mapRadius(this.style.strokeWidth)

        val bgrx = this.style.color
        val fillColor = this.style.fillColor

        // Built before the fill branch sets strokePaint to FILL and changes its alpha and color.
        val strokePaintDiscard = createPaint(strokePaint)

        // Fill ellipse
        if (AlphaUtil.isVisible(style.fillAlpha)) {
            strokePaint.style = PaintStyle.FILL
            strokePaint.alpha = style.fillAlpha
            // The fill color keeps its RGB bits and gets the fill opacity byte in bits 24 to 31:
            // 0x80FF0000 with byte 0x40 becomes 0x40FF0000.
            strokePaint.color =
                getColor((fillColor and 0xffffff) or (OpacityByte.of(style.fillAlpha) shl 24))
            canvas.drawPath(path, strokePaint)
        }
        strokePaintDiscard.alpha = this.style.alpha
        // The outline is drawn after the fill so it stays on top; the hit radius is also worked
        // out from tmp.
        canvas.drawPath(path, strokePaintDiscard, getHitRadius(tmp))
    }

    override fun getLabel(): String {
        return "EllipseShape"
    }

    /**
     * True when exactly one of the two points lies inside the untransformed oval, so the segment
     * between them crosses the outline.
     */
    override fun isInside(x: Float, y: Float, x2: Float, y2: Float): Boolean {
        val b = Path()
        b.addOval(getBounds3(), PathDirection.CCW)
        return (b.contains(x, y) != b.contains(x2, y2)) // xor
    }

    override fun copy(): Content {
        return EllipseShape()
    }

    override fun drawOnCanvas(
        mind: Mind,
        canvas1: Canvas,
        transformation: Transformation,
        config: RenderConfig
    ): Int {
        // 0 tells the caller nothing was drawn; a full draw returns 1.
        if (points.size != 3) {
            return 0
        }

        val scaleX: Float
        val scaleY: Float
        val trans: Transformation
        if (config.ignoreTransformation) {
            trans = Transformation()
            scaleX = trans.scaleX
            scaleY = trans.scaleY
        } else {
            trans = transformation
            scaleX = transformation.scaleX
            scaleY = transformation.scaleY
        }
        val mat = Matrix()
        val local = this.matrix
        val tmp = Matrix()

        tmp.timesAssign(local)
        mat.reset()
        val shapeTransformation = this.transformation
        b_2.d(
            shapeTransformation, mat.values,
            u_2.a(shapeTransformation, mat.values, shapeTransformation.offsetX), tmp.values, mat.values
        )
        // page translation and scale
        mat.reset()
        mat.setTranslate(-trans.offsetX, -trans.offsetY)
        mat.preScale(scaleX, scaleY)
        tmp.timesAssign(mat)

        val strokePaint = this.createStrokePaint(tmp)
        // The path is built untransformed, because tmp already includes the shape matrix.
        val path = this.buildPath(true)
        path.transformPath(tmp)
        strokePaint.strokeWidth = tmp.mapRadius(this.style.strokeWidth)

        val bgrx = this.style.color
        val fillColor = this.style.fillColor

        val strokePaintDiscard = createPaint(strokePaint)

        // Fill ellipse
        if (AlphaUtil.isVisible(style.fillAlpha)) {
            strokePaint.style = PaintStyle.FILL
            strokePaint.alpha = style.fillAlpha
            strokePaint.color =
                getColor((fillColor and 0xffffff) or (OpacityByte.of(style.fillAlpha) shl 24))
            canvas1.drawPath(path, strokePaint)
        }
        strokePaintDiscard.alpha = this.style.alpha
        canvas1.drawPath(path, strokePaintDiscard)

        // visual cue if circle (not just aspect ratio)
        if (this.isSquare) {
            val bounds = this.getBounds()
            val sw = 1f
            val epsilon = Utils.dpiTopixel(ComposeContext.compose, sw)
            if (Math.abs(bounds.width - bounds.height) < epsilon) {
                val radius = bounds.width
                strokePaint.color = getColor(bgrx)
                strokePaint.alpha = 0.67f
                strokePaint.style = PaintStyle.STROKE
                strokePaint.strokeWidth = Utils.dpiTopixel(ComposeContext.compose, 3f)

                // pattern
                val intervals = floatArrayOf(
                    strokePaint.strokeWidth,
                    strokePaint.strokeWidth / 2 * strokePaint.strokeWidth,
                    strokePaint.strokeWidth,
                    strokePaint.strokeWidth / 2 * strokePaint.strokeWidth
                )
                strokePaint.pathEffect = PathEffect.dashPathEffect(intervals, 1f)

                // axes
                val p = Path()
                val box = this.getBounds3()
                val x = box.centerX
                val y = box.centerY
                val x1 = box.left
                val y1 = box.top
                val x2 = box.bottom
                val y2 = box.right
                p.moveTo(x1, y)
                p.lineTo(y2, y)
                p.moveTo(x, y1)
                p.lineTo(x, x2)
                p.transformPath(tmp)
                canvas1.drawPath(p, strokePaint)
            }
        }
        return 1
    }

    /**
     * Unlike getBounds3, the result is in transformed coordinates; canPaint and the circle cue
     * rely on this.
     */
    override fun getBounds(): Rect {
        // bounds of path with matrix applied
        val mat = Matrix()
        val local = this.matrix
        val tmp = Matrix()

        tmp.timesAssign(local)
        mat.reset()
        val shapeTransformation = this.transformation
        b_2.d(
            shapeTransformation, mat.values,
            u_2.a(shapeTransformation, mat.values, shapeTransformation.offsetX), tmp.values, mat.values
        )

        val bounds = this.getBounds3()
        // mapRect changes bounds in place, and that same object is returned.
        tmp.mapRect(bounds)
        return bounds
    }

}
