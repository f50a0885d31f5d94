/*
 * Models a circle stored as two points, a center and a rim point whose distance to it is the
 * radius, and supplies its hit test, bounds, rendering and stroke-overlap check. Drawing to a
 * Compose canvas and to a PDF canvas build the same matrix chain: the shape's own matrix, then its
 * internal transformation, then the caller's view transformation. That chain is applied to a
 * circle path made in point space. transformPoints keeps a copy of the first points it sees and
 * rebuilds points from that copy on every call, so repeated transforms do not compound. mightPaint
 * samples the rim into a ballpoint stroke and hands the overlap test to that stroke.
 */
package app.shape

import action.AddContentAction
import app.element.AlphaUtil
import app.element.Content
import app.element.ShapeContent
import app.mindmap.ui.CardDrawOptions
import app.mindmap.ui.Mind
import app.pen.BallpointStroke
import app.pen.PenInfo
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.OpacityByte
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.PaintStyle
import com.dalneren.utils.canvas.PathDirection
import com.dalneren.utils.canvas.addCircle
import com.dalneren.utils.canvas.createPaint
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.canvas.mapPoints
import com.dalneren.utils.canvas.mapRadius
import com.dalneren.utils.canvas.mapRect
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.preTranslate
import com.dalneren.utils.canvas.rectToPath
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.canvas.transformPath
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.pdf.drawPath
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class CircleShape : ShapeContent {

    // a circle given by its center and one point on its rim (2 points)

    constructor() : super()

    constructor(mind: Mind) : super(mind)

    override fun getLabel(): String = "CircleShape"

    /**
     * The copy is built with the no-argument constructor; nothing from this instance is passed to
     * it.
     */
    override fun copy(): Content = CircleShape()

    /**
     * Reports whether the step from (x, y) to (x_, y_) crosses the rim inward: the first point
     * must be strictly farther from the center than the radius and the second strictly nearer.
     * With center (0,0) and rim point (10,0) the radius is 10, so (15,0) then (5,0) gives true,
     * while the reverse order or a point exactly on the rim gives false. Fewer than two points
     * always gives false.
     */
    override fun isInside(x: Float, y: Float, x_: Float, y_: Float): Boolean {

        // points[0]: center
        // points[1]: point defining radius
        if (points.size >= 2) {
            val center = points.first()
            val radius = Utils.pointDistance(center, points[1])

            val dist1 = Utils.pointDistance(x, y, center.x, center.y)
            val dist2 = Utils.pointDistance(x_, y_, center.x, center.y)

            if (dist1 > radius && dist2 < radius) {
                return true
            }

        }
        return false
    }

    /**
     * Maps originalPoints, not the current points, through m, so each call replaces the previous
     * result instead of stacking on it. The stroke width follows the same rule: baseStrokeWidth is
     * captured once while still at or below zero and then scaled by mapRadius on every call.
     */
    override fun transformPoints(m: Matrix) {

        // originalPoints is filled only on the first call, with clones, so the backup holds PointF
        // objects separate from the ones in points.
        if (originalPoints == null) {
            // first time: backup copy
            originalPoints = ArrayList()
            points.forEach { originalPoints!!.add(it.clone()) }
        }

        if (originalPoints != null) {
            // apply m to originalPoints, deposit in points
            points.clear()

            // transform stroke width, too
            if (baseStrokeWidth <= 0.0f) {
                // first time
                baseStrokeWidth = style.strokeWidth
            }
            style.strokeWidth = m.mapRadius(baseStrokeWidth)

            // One scratch array is reused for every point, and a new PointF is created from it
            // each time, so the stored points do not share it.
            val pi = FloatArray(2)
            originalPoints!!.forEach {
                pi[0] = it.x
                pi[1] = it.y
                m.mapPoints(pi)
                points.add(PointF(pi[0], pi[1]))
            }
        }

    }

    /**
     * Returns the circle's axis-aligned square, grown by the stroke width and mapped through the
     * shape matrix followed by the internal transformation. With center (5,5) and rim point (8,9)
     * the radius is 5, so the square spans 0 to 10 on both axes before the outset and mapping.
     * Fewer than two points give an empty Rect.
     */
    override fun getBounds(): Rect {
            if (points.size <= 1) {
                return Rect()
            }

            val scale = Matrix()
            scale *= matrix
            val tr = Matrix()
            tr.reset()
            // The internal transformation translates by offset divided by scale and then scales;
            // both draw methods build the same step.
            tr.preTranslate(transformation.offsetX / transformation.scaleX, transformation.offsetY / transformation.scaleY)
            tr.preScale(transformation.scaleX, transformation.scaleY)
            scale *= tr

            val b = Rect()
            val p = points.first()
            val rad = Utils.pointDistance(p, points[1])
            b.apply {
                left = p.x - rad
                right = p.x + rad
                top = p.y - rad
                bottom = p.y + rad
            }
            b.outset(style.strokeWidth)
            scale.mapRect(b)
            return b
        }

    /**
     * Draws only when there are exactly two points. The path is moved through matrix, the internal
     * transformation and then the PDF view transformation (translate by minus its offset, then
     * scale). The stroke width is mapped through the same matrix, so the outline thickens with
     * zoom.
     */
    override fun drawToPdf(
        mind: Mind,
        canvas: XPdfCanvas,
        h: Float,
        transformation: Transformation,
        config: CardDrawOptions
    ) {
        if (points.size != 2) return

        val sx = transformation.scaleX
        val sy = transformation.scaleY

        val tr = Matrix()
        val trans = Matrix()
        trans *= matrix

        // --- internal transform ---
        tr.reset()
        val t = this.transformation
        tr.preTranslate(t.offsetX / t.scaleX, t.offsetY / t.scaleY)
        tr.preScale(t.scaleX, t.scaleY)
        trans *= tr
        // ---

        tr.reset()
        tr.setTranslate(-transformation.offsetX, -transformation.offsetY)
        tr.preScale(sx, sy)
        trans *= tr

        // h is unused
        val p0 = points.first()
        val radius = Utils.pointDistance(p0, points[1])

        val savePaint = createStrokePaint(trans)
        val path = com.dalneren.utils.canvas.Path()
        path.addCircle(p0.x, p0.y, radius, PathDirection.CCW)
        path.transformPath(trans)
        savePaint.strokeWidth = trans.mapRadius(style.strokeWidth)

        // paintXX is created before the fill settings change savePaint, so it keeps the stroke
        // style for the outline.
        var paintXX = savePaint.createPaint()

        // fill
        val color = style.fillColor
        val alphaFill = style.strokeAlpha
        if (AlphaUtil.isVisible(style.fillAlpha)) {
            savePaint.style = PaintStyle.FILL
            savePaint.alpha = style.fillAlpha
            // Keeps the low 24 RGB bits of the fill color and puts the opacity byte in the top 8
            // bits; fill color 0xFF336699 with an opacity byte of 0x80 becomes 0x80336699.
            savePaint.color = getColor((color and 0xffffff) or (OpacityByte.of(style.fillAlpha) shl 24))
            canvas.drawPath(path, savePaint)
            // Both branches give the outline the stroke alpha, whether or not a fill was painted.
            paintXX.alpha = alphaFill
        } else {
            paintXX.alpha = alphaFill
        }

        // circle outline
        canvas.drawPath(path, paintXX, getHitRadius(trans))

    }

    /**
     * Draws the same filled circle and outline as drawToPdf, but on a Compose canvas. When
     * config.ignoreTransformation is set, a default Transformation replaces the caller's one,
     * while matrix and the shape's own internal transformation are still applied. Returns 1
     * whether or not anything was drawn.
     */
    override fun drawOnCanvas(
        mind: Mind,
        canvas: Canvas,
        t: Transformation,
        config: CardDrawOptions,
    ): Int {
        var transformation = t
        if (config.ignoreTransformation) {
            transformation = Transformation()
        }

        if (points.size != 2) return 1

        val sx = transformation.scaleX
        val sy = transformation.scaleY

        val tr = Matrix()
        val trans = Matrix()
        trans *= matrix

        // --- internal transform ---
        tr.reset()
        val internal = this.transformation
        tr.preTranslate(internal.offsetX / internal.scaleX, internal.offsetY / internal.scaleY)
        tr.preScale(internal.scaleX, internal.scaleY)
        trans *= tr
        // ---

        tr.reset()
        tr.setTranslate(-transformation.offsetX, -transformation.offsetY)
        tr.preScale(sx, sy)
        trans *= tr

        val p0 = points.first()
        val radius = Utils.pointDistance(p0, points[1])

        val savePaint = createStrokePaint(trans)
        val path = androidx.compose.ui.graphics.Path()
        path.addCircle(p0.x, p0.y, radius, PathDirection.CCW)
        path.transformPath(trans)
        savePaint.strokeWidth = trans.mapRadius(style.strokeWidth)

        var paintXX = savePaint.createPaint()

        // fill
        val color = style.fillColor
        val alphaFill = style.strokeAlpha
        if (AlphaUtil.isVisible(style.fillAlpha)) {
            savePaint.style = PaintStyle.FILL
            savePaint.alpha = style.fillAlpha
            savePaint.color = getColor((color and 0xffffff) or (OpacityByte.of(style.fillAlpha) shl 24))
            canvas.drawPath(path, savePaint)
            paintXX.alpha = alphaFill
        } else {
            paintXX.alpha = alphaFill
        }

        // circle outline
        canvas.drawPath(path, paintXX)

        return 1
    }

    /**
     * Checks whether the stroke given by stroke, bounds and strokeBounds overlaps this circle. It
     * samples the rim into a polyline and delegates to a BallpointStroke built from it. It returns
     * false at once when onlyNew is set, when there are not exactly two points, or when the
     * widened stroke bounds neither contain nor intersect this shape's bounds.
     */
    override fun mightPaint(
        mind: Mind,
        stroke: Path, bounds: Rect,
        strokeBounds: Rect,
        onlyNew: Boolean,
        newContent: ArrayList<Content>
    ): Boolean {
        XLog.d("split circle: ${points.size}")
        if (onlyNew) return false
        if (points.size != 2) return false

        val width = style.strokeWidth

        // slightly expand bounds
        val strokeB = Rect(bounds)
        val strokeSB = Rect(strokeBounds)
        // Both stroke rectangles are widened by a third of this shape's stroke width; a width of 6
        // adds a margin of 2.
        val margin = width / 3
        SystemUtils.rectAddWidth(strokeB, margin)
        SystemUtils.rectAddWidth(strokeSB, margin)

        val mBounds = Rect()
        mBounds.union(strokeB)
        mBounds.union(strokeSB)

        val ownBounds = this.bounds
        if (!mBounds.contains(ownBounds) && !Rect.intersects(ownBounds, mBounds)) {
            return false
        }

        Path.rectToPath(strokeB, strokeSB)

        val center = points.first()
        val la = ArrayList<PointF>()
        val radius = Utils.pointDistance(points.first(), points.last())

        // angular step in degrees, smaller for larger circles
        var delta_ = 50 / sqrt(radius.toDouble())
        var iangle = delta_.toInt()
        val x0 = points.first().x
        val y0 = points.first().y

        if (iangle < 2) {
            iangle = 2
        }

        var outside = false
        var angle = 0.0F
        // The loop runs one step past 360 so the last sample repeats the first and the polyline
        // closes. At angle 0 the point is (x0 + radius, y0) and at 90 it is (x0, y0 - radius), so
        // sampling starts right of the center whatever direction points[1] lies in.
        while (angle <= iangle + 360) {
            val rng = (angle - 90) * PI / 180
            val x = x0 - radius * sin(rng)
            val y = y0 - radius * cos(rng)
            la.add(PointF(x.toFloat(), y.toFloat()))
            angle += iangle
            // outside becomes true as soon as any sampled rim point lies within the merged widened
            // bounds; later samples are still collected.
            if (mBounds.contains(x.toFloat(), y.toFloat())) {
                outside = true
            }
        }

        if (outside) {
            val p = PenInfo()
            p.color = style.strokeColor
            // 0.80 * 1.2 is 0.96, so a stroke width of 5 gives a pen width of 4.8.
            p.width = width * 0.80F * 1.2F
            p.alpha = OpacityByte.of(style.strokeAlpha)

            val pts = ArrayList<AddContentAction>()
            pts.add(AddContentAction())
            val item = BallpointStroke.createFromPoints(mind, p, la, pts)

            // onlyNew is passed as false, matching its value here since the method already
            // returned when it was true.
            return item.mightPaint(mind, stroke, bounds, strokeBounds, false, newContent)
        }
        return false
    }
}
