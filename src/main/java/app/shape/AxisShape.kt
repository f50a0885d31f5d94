/*
 * Draws a pair of arrowed axes for a mind map canvas or a PDF page, and saves and loads them as
 * binary. The first two entries of points define the geometry. When centered is true, the first
 * point is the center and the distance to the second point is a half-width, giving a square box.
 * Otherwise the box comes from computeBounds. Both draw methods combine three matrices into one:
 * the shape matrix, the shape's own transformation, and the caller's transformation with negated
 * offsets. They map the box corners through it and draw two arrows. writeTo and readFrom must keep
 * the same field order.
 */
package app.shape

import app.element.Content
import app.element.ShapeContent
import app.element.ShapeInfo
import app.mindmap.ui.CardDrawOptions
import app.mindmap.ui.Mind
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.PaintStyle
import com.dalneren.utils.canvas.drawArrow
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.canvas.mapPoints
import com.dalneren.utils.canvas.mapRadius
import com.dalneren.utils.canvas.mapRect
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.pdf.drawArrow
import com.dalneren.utils.storage.ByteInputStream
import com.dalneren.utils.storage.ByteOutputStream

class AxisShape : ShapeContent {
    /**
     * Read by every bounds and draw method to pick the geometry. It is written last in the stream
     * as 1 or 0.
     */
    var centered = true     // centered axes cross in the center, non-centered axes are at bottom left of bounding box
    constructor() : super()
    constructor(mind: Mind) : super(mind)

    override fun copy(): Content {
        return AxisShape()
    }

    /**
     * Builds the centered box in untransformed point space. For example, center (10,10) and a
     * second point (13,14) give a distance of 5, so the box spans 5..15 on both axes before the
     * stroke-width outset.
     */
    private fun centeredBox(): Rect {
        val b = Rect()
        // With fewer than two points there is no radius, so an empty Rect is returned.
        if (points.size <= 1) return b
        val center = points.first()
        val p = Utils.pointDistance(center, points[1])
        b.left = center.x - p
        b.right = center.x + p
        b.top = center.y - p
        b.bottom = center.y + p
        // Widening by the stroke width keeps the thick stroke and round caps inside the box.
        b.outset(style.strokeWidth)
        return b
    }

    override fun getLabel(): String {
        return "AxisShape"
    }

    /**
     * Always reports no hit, so area selection never picks this shape.
     */
    override fun selectInRange(mind: Mind, path: Path, rect1: Rect, rect2: Rect, withBounds: Boolean, shapes: ArrayList<Content>): Boolean {
        return false
    }

    /**
     * Centered bounds repeat the centeredBox arithmetic but are then mapped through the shape
     * matrix and its own transformation. They do not use the caller's view transformation.
     */
    override fun getBounds(): Rect {
        return if (!centered) {
            computeBounds()
        } else {
            if (points.size <= 1) return Rect()
            // now compute bound
            val fs = Matrix()
            val fs1 = Matrix()
            // Starts from the shape matrix, then multiplies in the translate-and-scale built from
            // getTransformation.
            fs1.timesAssign(getMatrix())
            fs.reset()
            val t = getTransformation()
            fs.setTranslate(t.offsetX, t.offsetY)
            fs.preScale(t.scaleX, t.scaleY)
            fs1.timesAssign(fs)

            val b = Rect()
            val center = points.first()
            val p = Utils.pointDistance(center, points[1])
            b.left = center.x - p
            b.right = center.x + p
            b.top = center.y - p
            b.bottom = center.y + p
            b.outset(style.strokeWidth)
            // Mapping the whole rect gives the box in transformed space, as drawn.
            fs1.mapRect(b)
            return b
        }
    }
    /**
     * Returns 1 on every path, including when nothing is drawn.
     */
    override fun drawOnCanvas(mind: Mind, canvas: Canvas, transformation: Transformation, config: CardDrawOptions): Int {
        // With ignoreTransformation, an identity Transformation replaces the caller's one, so only
        // the shape's own matrices apply.
        val transform = if (config.ignoreTransformation) Transformation() else transformation

        if (!centered) {
            if (points.size < 2) return 1
        } else {
            if (points.size < 2) return 1
        }

        val scaleX = transform.scaleX
        val scaleY = transform.scaleY
        val fs = Matrix()
        val fs1 = Matrix()
        fs1.timesAssign(getMatrix())

        // combine the shape matrix with its own transformation and the given one
        fs.reset()
        val tf = getTransformation()
        fs.setTranslate(tf.offsetX, tf.offsetY)
        fs.preScale(tf.scaleX, tf.scaleY)
        // The shape's own transformation is combined before the caller's view transformation.
        fs1.timesAssign(fs)

        fs.reset()
        fs.setTranslate(-transform.offsetX, -transform.offsetY)
        fs.preScale(scaleX, scaleY)
        // The view part uses negated offsets, so the caller's offset shifts the drawing the other
        // way.
        fs1.timesAssign(fs)
        val paint = createStrokePaint(fs1)
        // Stroke width goes through the same matrix, so lines thicken and thin with zoom.
        paint.strokeWidth = fs1.mapRadius(style.strokeWidth)
        paint.strokeCap = StrokeCap.Round
        // On screen, alpha is clamped to 0.1..1 only for centered axes.
        if (centered) paint.alpha = style.alpha.coerceIn(0.1f, 1f)

        paint.color = style.color.getColor()
        // The centered case uses the raw box, because fs1 already holds every transform. The other
        // case uses getBounds, which is then mapped through fs1 again below.
        val b = if (centered) centeredBox() else getBounds()
        paint.style = PaintStyle.STROKE
        val path = Path()
        // Non-centered axes share the bottom-left corner as their origin: one arrow runs along the
        // bottom edge to the right, the other up the left edge.
        if (!centered) {
            val p0 = floatArrayOf(b.left, b.bottom)
            fs1.mapPoints(p0)
            val p1 = floatArrayOf(b.right, b.bottom)
            fs1.mapPoints(p1)
            canvas.drawArrow(p0[0], p0[1], p1[0], p1[1], 1f, paint = paint)

            val p2 = floatArrayOf(b.left, b.bottom)
            fs1.mapPoints(p2)
            val p3 = floatArrayOf(b.left, b.top)
            fs1.mapPoints(p3)
            canvas.drawArrow(p2[0], p2[1], p3[0], p3[1], 1f, paint = paint)
        } else {
            // centered axes cross in the middle
            val cx = b.centerX
            val cy = b.centerY
            // The horizontal arrow runs from left to right through the box center, and the
            // vertical one from bottom to top through it.
            val p0 = floatArrayOf(b.left, cy)
            fs1.mapPoints(p0)
            val p1 = floatArrayOf(b.right, cy)
            fs1.mapPoints(p1)
            canvas.drawArrow(p0[0], p0[1], p1[0], p1[1], 1f, paint = paint)

            val p2 = floatArrayOf(cx, b.bottom)
            fs1.mapPoints(p2)
            val p3 = floatArrayOf(cx, b.top)
            fs1.mapPoints(p3)
            canvas.drawArrow(p2[0], p2[1], p3[0], p3[1], 1f, paint = paint)
        }
        return 1
    }

    /**
     * Repeats drawOnCanvas for a PDF canvas but has no ignoreTransformation switch and returns
     * nothing.
     */
    override fun drawToPdf(mind: Mind, canvas: XPdfCanvas, scale: Float, transformation: Transformation, config: CardDrawOptions) {
        if (!centered) {
            if (points.size < 2) return
        } else {
            if (points.size < 2) return
        }

        val scaleX = transformation.scaleX
        val scaleY = transformation.scaleY
        val fs = Matrix()
        val fs1 = Matrix()
        fs1.timesAssign(getMatrix())

        // combine the shape matrix with its own transformation and the given one
        fs.reset()
        val tf = getTransformation()
        fs.setTranslate(tf.offsetX, tf.offsetY)
        fs.preScale(tf.scaleX, tf.scaleY)
        fs1.timesAssign(fs)

        fs.reset()
        fs.setTranslate(-transformation.offsetX, -transformation.offsetY)
        fs.preScale(scaleX, scaleY)
        fs1.timesAssign(fs)

        val paint = createStrokePaint(fs1)
        paint.strokeWidth = fs1.mapRadius(style.strokeWidth)
        paint.strokeCap = StrokeCap.Round
        // Here alpha is clamped to 0.1..1 in both modes.
        paint.alpha = style.alpha.coerceIn(0.1f, 1f)

        paint.color = style.color.getColor()
        val b = if (centered) centeredBox() else getBounds()
        paint.style = PaintStyle.STROKE
        val path = Path()
        if (!centered) {
            val p0 = floatArrayOf(b.left, b.bottom)
            fs1.mapPoints(p0)
            val p1 = floatArrayOf(b.right, b.bottom)
            fs1.mapPoints(p1)
            canvas.drawArrow(p0[0], p0[1], p1[0], p1[1], 1f, paint = paint)

            val p2 = floatArrayOf(b.left, b.bottom)
            fs1.mapPoints(p2)
            val p3 = floatArrayOf(b.left, b.top)
            fs1.mapPoints(p3)
            canvas.drawArrow(p2[0], p2[1], p3[0], p3[1], 1f, paint = paint)
        } else {
            // centered axes cross in the middle
            val cx = b.centerX
            val cy = b.centerY
            val p0 = floatArrayOf(b.left, cy)
            fs1.mapPoints(p0)
            val p1 = floatArrayOf(b.right, cy)
            fs1.mapPoints(p1)
            canvas.drawArrow(p0[0], p0[1], p1[0], p1[1], 1f, paint = paint)

            val p2 = floatArrayOf(cx, b.bottom)
            fs1.mapPoints(p2)
            val p3 = floatArrayOf(cx, b.top)
            fs1.mapPoints(p3)
            canvas.drawArrow(p2[0], p2[1], p3[0], p3[1], 1f, paint = paint)
        }
    }

    override fun writeTo(output: ByteOutputStream): Long {
        val pos = output.position
        // Leading tag. readFrom rejects any stream that does not start with this exact value.
        Utils.writeToStream(43707, output)
        getMatrix().values.forEach { Utils.writeToStream(it, output) }
        val encodedStyle = Utils.encodeJsonFormat
        // A null style is written as an empty string.
        val jsonStyle = style?.let { encodedStyle.encodeToString(ShapeInfo.serializer(), it) } ?: ""
        Utils.writeOutputStreamString(output, jsonStyle)
        // The point count comes first, so readFrom knows how many x,y float pairs follow.
        Utils.writeToStream(points.size, output)
        points.forEach {
            Utils.writeToStream(it.x, output)
            Utils.writeToStream(it.y, output)
        }
        // The flag is written last, matching the final read in readFrom.
        Utils.writeToStream(if (centered) 1 else 0, output)
        // Returns the number of bytes this shape added to the stream.
        return output.position - pos
    }

    /**
     * Fields must be read in exactly the order writeTo wrote them. Returns false only on a tag
     * mismatch.
     */
    override fun readFrom(input: ByteInputStream, dir: String): Boolean {
        val version = input.readInt32()
        if (version != 43707) {
            XLog.error("load AxisShape version error: $version")
            return false
        }
        // Overwrites the existing matrix values in place, one float per entry.
        getMatrix().values.let { for (i in it.indices) it[i] = input.readFloat() }
        // If decoding the style fails, the error is logged and the previous style is kept.
        Utils.readInputStreamString(input)?.let { line ->
            val fallback = ShapeInfo()
            try {
                val sp = Utils.decodeJsonFormat
                style = sp.decodeFromString(ShapeInfo.serializer(), line)
            } catch (ex: Exception) {
                XLog.error("$fallback, ${ex.message}")
            }
        }
        val pts = input.readInt32()
        // Clearing first stops loaded points from being appended to existing ones.
        points.clear()
        for (i in 0 until pts) {
            addPoint(input.readFloat(), input.readFloat())
        }
        // Any value other than 1 gives non-centered axes.
        centered = input.readInt32() == 1
        return true
    }
}
