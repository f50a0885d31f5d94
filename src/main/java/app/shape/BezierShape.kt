/*
 * Draws and edits one quadratic curve stored as three points: the first and last are its ends, and
 * points[1] is a point the curve passes through at its middle. Each method works out the real
 * control point from those three points. Path building, hit testing, screen and PDF drawing, and
 * bounds all combine matrix with the shape's own transformation, and drawing also applies the view
 * transformation. movePointWithSnap reshapes the curve while the end is dragged. canPaint can turn
 * the curve into a sampled ballpoint stroke and pass painting on to that stroke.
 */
package app.shape

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.OpacityByte
import com.dalneren.utils.Math
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.computeBounds
import com.dalneren.utils.canvas.contains
import com.dalneren.utils.canvas.mapRadius
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.quadTo
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.canvas.transformPath
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.pdf.drawPath
import action.AddContentAction
import app.element.Content
import app.element.ShapeContent
import app.mindmap.ui.Mind
import app.mindmap.ui.RenderConfig
import app.pen.BallpointStroke
import app.pen.PenInfo

class BezierShape : ShapeContent {
    constructor()
    constructor(mind: Mind) : super(mind)

    /**
     * Builds a closed outline from the curve, a short step of d to the right of the control point,
     * and a second curve back to just left of the first point. Returns true only when exactly one
     * of the two given points lies inside that outline, so two points both inside or both outside
     * give false.
     */
    override fun isInside(x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
        val path = Path()

        if (points.isNotEmpty()) {
            // Picks c so that the curve passes through points[1] at t = 0.5. For example, ends
            // (0,0) and (4,0) with points[1] at (2,2) give a midpoint of (2,0) and c = (2,4), and
            // B(0.5) = 0.25·(0,0) + 0.5·(2,4) + 0.25·(4,0) = (2,2). Reading points[1] means at
            // least two points are needed.
            val c0Init = (points.first() + points.last()) / 2.0f
            val c = c0Init + 2.0f * (points[1] - c0Init)
            val d = 10f
            path.moveTo(points.first().x, points.first().y)
            quadTo(
                path, c.x, c.y, points.last().x, points.last().y
            )
            // short straight line away from the control point
            path.lineTo(c.x + d, c.y)
            // curve back towards the first point
            quadTo(
                path, c.x, c.y, points.first().x - d, points.first().y)
            // apply transformation
            val inverse = Matrix()
            val m = Matrix()
            // Starts from the shape's own matrix, then multiplies in the translate and scale taken
            // from transformation, so the outline is tested in the same space that
            // buildPath(false) produces.
            m *= matrix
            inverse.reset()
            inverse.setTranslate(transformation.offsetX, transformation.offsetY)
            inverse.preScale(transformation.scaleX, transformation.scaleY)
            m *= inverse
            // apply "m" to path
            path.transformPath(m)
        }
        return path.contains(x1, y1) != path.contains(x2, y2)
    }

    override fun buildPath(localOnly: Boolean): Path {
        val path = Path()

        // With no points an empty path is returned, and getBounds and canPaint then work on that
        // empty path.
        if (points.isEmpty()) return path
        path.moveTo(points.first().x, points.first().y)
        val c0Init = (points.first() + points.last()) / 2.0f
        val c = c0Init + 2.0f * (points[1] - c0Init)
        quadTo(
            path, c.x, c.y, points.last().x, points.last().y
        )
        // The localOnly result stays in point coordinates, which lets getBounds apply the same
        // matrix itself without transforming twice.
        if (localOnly) return path
        // apply transformation
        val inverse = Matrix()
        val m = Matrix()
        m *= matrix
        inverse.reset()
        with(transformation) { inverse.setTranslate(offsetX, offsetY) }
        inverse.preScale(transformation.scaleX, transformation.scaleY)
        m *= inverse
        // apply "m" to path
        path.transformPath(m)
        return path
    }

    /**
     * Builds one matrix in three steps: the shape matrix, then the shape's own offset and scale,
     * then the view's negated offset and scale. Returns 1 after drawing and 0 when there are no
     * points.
     */
    override fun drawOnCanvas(mind: Mind, canvas: Canvas, transformation: Transformation, config: RenderConfig): Int {
        val pts = points
        if (pts.isEmpty()) return 0
        // When the config ignores transformation, a default Transformation() stands in for the
        // view, so only the shape's own placement is applied.
        val ignTrans = if (config.ignoreTransformation) Transformation() else transformation
        val scaleX = ignTrans.scaleX
        val scaleY = ignTrans.scaleY
        val transform = Matrix()
        val trans = Matrix()
        trans *= matrix
        transform.reset()
        with(this.transformation) { transform.setTranslate(offsetX, offsetY) }
        transform.preScale(this.transformation.scaleX, this.transformation.scaleY)
        trans *= transform
        // draw transformed to screen
        transform.reset()
        transform.setTranslate(-ignTrans.offsetX, -ignTrans.offsetY)
        transform.preScale(scaleX, scaleY)
        trans *= transform
        val paint = createStrokePaint(trans)
        // create path
        val path = Path()
        // path points: start, mid (control), end
        path.moveTo(pts.first().x, pts.first().y)
        val c0Init = (pts.first() + pts.last()) / 2.0f
        val c = c0Init + 2.0f * (pts[1] - c0Init)
        quadTo(
            path,
            c.x, c.y,
            pts.last().x, pts.last().y
        )
        path.transformPath(trans)
        // Stroke width goes through the same matrix as the path, so it grows and shrinks with
        // zoom. Alpha is clamped to 0.1–1.0, so a shape at zero alpha still shows faintly.
        paint.strokeWidth = trans.mapRadius(style.strokeWidth)
        paint.alpha = style.alpha.coerceIn(0.1f, 1.0f)
        canvas.drawPath(path, paint)
        return 1
    }

    /**
     * Repeats the matrix and curve steps of drawOnCanvas on the PDF path type, and also passes a
     * hit radius taken from the final matrix.
     */
    override fun drawToPdf(
        mind: Mind,
        canvas: XPdfCanvas,
        scale: Float,
        transformation: Transformation,
        config: RenderConfig
    ) {
        val pts = points
        if (pts.isEmpty()) return
        val ignTrans = if (config.ignoreTransformation) Transformation() else transformation
        val scaleX = ignTrans.scaleX
        val scaleY = ignTrans.scaleY
        val transform = Matrix()
        val trans = Matrix()
        trans *= matrix
        transform.reset()
        with(this.transformation) { transform.setTranslate(offsetX, offsetY) }
        transform.preScale(this.transformation.scaleX, this.transformation.scaleY)
        trans *= transform
        transform.reset()
        transform.setTranslate(-ignTrans.offsetX, -ignTrans.offsetY)
        transform.preScale(scaleX, scaleY)
        trans *= transform
        val paint = createStrokePaint(trans)
        // create path
        val path = com.dalneren.utils.canvas.Path()
        // path points: start, mid (control), end
        path.moveTo(pts.first().x, pts.first().y)
        val c0Init = (pts.first() + pts.last()) / 2.0f
        val c = c0Init + 2.0f * (pts[1] - c0Init)
        path.quadTo(
            c.x, c.y,
            pts.last().x, pts.last().y
        )
        path.transformPath(trans)
        paint.strokeWidth = trans.mapRadius(style.strokeWidth)
        paint.alpha = style.alpha.coerceIn(0.1f, 1.0f)
        canvas.drawPath(path, paint, getHitRadius(trans))
    }

    override fun getLabel(): String = "BezierShape"

    /**
     * Uses the matrix and the shape's own transformation but not the view transformation, so the
     * bounds are in the same space as buildPath(false).
     */
    override fun getBounds(): Rect {
        val transform = Matrix()
        val trans = Matrix()
        trans *= matrix
        transform.reset()
        with(transformation) { transform.setTranslate(offsetX, offsetY) }
        transform.preScale(transformation.scaleX, transformation.scaleY)
        trans *= transform
        // apply transformation
        val path = buildPath(true)
        path.transformPath(trans)
        // bounds
        val rect = Rect()
        path.computeBounds(rect, true)
        return rect
    }

    override fun isLine() = true

    /**
     * Moves points.first() and leaves the other points as they are. With no points, nothing
     * changes.
     */
    override fun setEndPoint(x: Float, y: Float) {
        if (points.isNotEmpty()) {
            points.first().x = x
            points.first().y = y
        }
    }

    /**
     * dx and dy are measured from the old start and end before the end moves, so the previous
     * shape decides how the curve snaps. For example, start (0,0) and old end (8,2) give dx 8 > dy
     * 2. Moving the end to (10,0) then sets points[1] to (5, 0 + 8/4) = (5,2).
     */
    override fun movePointWithSnap(x: Float, y: Float) {
        // support only the simple quadratic bezier curve
        if (points.size == 3) {
            val start = points.first()
            val end = points.last()
            val dx = Math.abs(start.x - end.x)
            val dy = Math.abs(start.y - end.y)
            end.x = x
            end.y = y
            // snap to straight line or arc
            val c = points[1]
            // When dx equals dy, points[1] is put on the start point.
            if (Utils.isFloatEqual(dx, dy)) {
                // x = y = 45 deg straight line
                c.x = start.x
                c.y = start.y
            } else if (dx > dy) {
                // x>y: horizontal tangent to curve
                c.x = (end.x + start.x)/2
                c.y = (end.y + start.y)/2 + dx/4
            } else {
                // x<y: vertical tangent to curve
                c.x = (end.x + start.x)/2 + dy/4
                c.y = (end.y + start.y)/2
            }
        }
    }

    override fun copy(): Content {
        return BezierShape()
    }

    /**
     * Works only when the ballpoint pen is not down and the shape has exactly three points. It
     * widens bounds and unit by a third of the stroke width, then needs the curve's bounds to
     * overlap their union. Otherwise it returns false.
     */
    override fun canPaint(
        mind: Mind, path: Path,
        bounds: Rect, unit: Rect, isBallpointDown: Boolean, shapes: ArrayList<Content>
    ): Boolean {
        // translate into ballpoint pen stroke (provide data to BallpointStroke.createFromPoints)
        if (!isBallpointDown) {
            val pts = points
            XLog.dbg( "split bezier: ${pts.size}")
            if (pts.size == 3) {
                val w = style.strokeWidth/3
                // enlarge both areas by a third of the stroke width
                val block = Rect(bounds)
                val pixel = Rect(unit)
                SystemUtils.rectAddWidth(block, w)
                SystemUtils.rectAddWidth(pixel, w)
                // startBlock contains block and pixel
                val startBlock = Rect()
                startBlock.union(block)
                startBlock.union(pixel)
                val boundsMinusBorder = getBounds()
                if (boundsMinusBorder.contains(startBlock)
                    || startBlock.contains(boundsMinusBorder)
                    || Rect.intersects(boundsMinusBorder, startBlock)
                ) {
                    // compute centerLine
                    val centerLine = ArrayList<PointF>()
                    val pt = PathMeasure()
                    pt.setPath(buildPath(false), forceClosed = false)
                    val length = pt.length
                    val p0 = Offset(0f, 0f)
                    // sample a point every 2 units along the curve
                    for (i in 0..(length - 1).toInt() step 2) {
                        val point = pt.getPosition(i.toFloat())
                        centerLine.add(PointF(point.x, point.y))
                    }
                    // The replacement stroke is 0.8 times the shape width, so a width of 10
                    // becomes 8. It keeps the shape's color, and its alpha comes from
                    // OpacityByte.of(style.alpha).
                    val width = style.strokeWidth*0.8f
                    val penInfo: PenInfo = PenInfo()
                    penInfo.color = style.color
                    penInfo.width = width
                    penInfo.alpha = OpacityByte.of(style.alpha)
                    val actions: ArrayList<AddContentAction> = ArrayList()
                    actions.add(AddContentAction())
                    val stroke: BallpointStroke = BallpointStroke.Factory
                        .createFromPoints(mind, penInfo, centerLine, actions)
                    // The result comes entirely from the generated stroke's tryPaint, called with
                    // the original arguments.
                    return stroke.tryPaint(
                        mind, path, bounds, unit, isBallpointDown, shapes
                    )
                }
            }
        }
        return false
    }

}
