/*
 * Draws a wave as a chain of cubic Bezier segments between a shape's first two points, on either a
 * PDF canvas or a Compose canvas. buildWavePoints walks from the first point toward the second in
 * half-chord steps. For each step it records two control points offset to one side of the line,
 * plus the new anchor, and the side alternates from step to step. Both draw methods share one
 * setup: they combine the local, shape and view transformations into one matrix, set the stroke
 * paint from the style, and draw the path through that matrix.
 */
package app.shape

import app.element.Content
import app.element.ShapeContent
import app.mindmap.ui.CardDrawOptions
import app.mindmap.ui.Mind
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toArgb
import com.dalneren.utils.PointF
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.PaintStyle
import com.dalneren.utils.canvas.Path
import com.dalneren.utils.canvas.mapRadius
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.setColor
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.canvas.transformPath
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.pdf.drawPath
import com.dalneren.utils.view.defaultUITheme
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Draws a squiggly wave between the shape's two points.
 */
class WaveShape : ShapeContent {

    constructor() : super()

    constructor(mind: Mind) : super(mind)

    /**
     * Build a wave with control points and anchor points for drawing Bezier curves.
     * returns: list of WigglePoint
     */
    fun buildWavePoints(): ArrayList<WigglePoint> {
        // Needs at least two points, since first() and [1] fail on fewer; only the first two are
        // used.
        val p = points
        var anchor = p.first()
        val p1 = p[1]

        val dist = Utils.pointDistance(anchor, p1)
        val lineAngle = angleBetween(anchor, p1)
        val strokeWidth = style.strokeWidth

        // number of waves depends on the distance and the stroke width
        val waves = dist / (20f * strokeWidth / 3)
        // A zero stroke width makes the wave count infinite, or NaN when the points coincide, so
        // an empty list is returned and nothing is drawn.
        if (!waves.isFinite()) return ArrayList()
        // Each wave spans one chord; for example strokeWidth 3 and distance 100 give waves = 100 /
        // 20 = 5 and chordLength = 20.
        val chordLength = dist / waves

        // The wave swings twice the stroke width to each side (12 / 3 / 2); with strokeWidth 3 and
        // chordLength 20 the deltas are 5 and 6, and the diagonal is sqrt(61) ≈ 7.81.
        val chordDeltaX = chordLength / 4.0
        val chordDeltaY = (strokeWidth * 12f / 3).toDouble() / 2.0
        val chordDiagonal = sqrt(chordDeltaX * chordDeltaX + chordDeltaY * chordDeltaY)

        // control point distance is larger by this factor
        val controlPointFactor = 0.57

        // control point distance from anchor point
        val controlPointDist = chordDiagonal * controlPointFactor

        // angle bit for angle of the control points from anchor point
        val controlPointAngle =
            angleBetween(PointF(0f, 0f), PointF(chordDeltaX.toFloat(), chordDeltaY.toFloat()))

        // direction flips after every segment, so consecutive half-chords bulge to opposite sides
        // of the line.
        var direction = 1
        val waveControlPoints = ArrayList<WigglePoint>()

        // Runs about 2 × waves segments of chordLength / 2; 5 waves give 10 segments ending on the
        // second point. A fractional count such as 5.3 gives (10.6 − 1).toInt() = 9, so 10
        // segments, and the last anchor stops before the second point. Any count between 0 and 1
        // still yields one segment, because toInt rounds toward zero.
        for (n in 0..(waves * 2 - 1).toInt()) {
            // The outgoing control point leaves the current anchor at controlPointAngle off the
            // line direction, on the side chosen by direction.
            val bcpOut = PointF(
                (anchor.x + controlPointDist * cos(lineAngle + direction * controlPointAngle)).toFloat(),
                (anchor.y + controlPointDist * sin(lineAngle + direction * controlPointAngle)).toFloat()
            )
            // Advances the anchor half a chord along the line; this new anchor ends the segment.
            anchor = PointF(
                (anchor.x + chordLength / 2 * cos(lineAngle)).toFloat(),
                (anchor.y + chordLength / 2 * sin(lineAngle)).toFloat()
            )
            // The incoming control point sits behind the new anchor, at PI − controlPointAngle, on
            // the same side, so the segment arcs out and returns to the line.
            val bcpIn = PointF(
                (anchor.x + controlPointDist * cos(lineAngle + direction * (PI - controlPointAngle))).toFloat(),
                (anchor.y + controlPointDist * sin(lineAngle + direction * (PI - controlPointAngle))).toFloat()
            )
            waveControlPoints.add(WigglePoint(bcpOut, bcpIn, anchor))
            direction *= -1
        }
        return waveControlPoints
    }

    /**
     * Draw on pdf canvas.
     */
    override fun drawToPdf(
        mind: Mind,
        canvas: XPdfCanvas,
        opacity: Float,
        transformation: Transformation,
        config: CardDrawOptions
    ) {
        // With ignoreTransformation set, the view transformation is replaced by a
        // default-constructed one.
        val tr0 = if (config.ignoreTransformation) Transformation() else transformation

        val p = points
        val points2 = ArrayList(p)
        // Only a two-point shape is drawn, which also gives buildWavePoints the two points it
        // needs.
        if (points2.size != 2) return

        val scaleX = tr0.scaleX
        val scaleY = tr0.scaleY
        val stepMatrix = Matrix()
        // The matrix multiplies in, in this order, the local matrix, the shape's own offset and
        // scale, then the negated view offset with the view scale; stepMatrix is reset and reused
        // for each step.
        val matrix = Matrix()
        matrix.timesAssign(localMatrix())
        stepMatrix.reset()
        val shapeTransformation = this.transformation
        stepMatrix.setTranslate(shapeTransformation.offsetX, shapeTransformation.offsetY)
        stepMatrix.preScale(shapeTransformation.scaleX, shapeTransformation.scaleY)
        matrix.timesAssign(stepMatrix)
        stepMatrix.reset()
        stepMatrix.setTranslate(-tr0.offsetX, -tr0.offsetY)
        stepMatrix.preScale(scaleX, scaleY)
        matrix.timesAssign(stepMatrix)

        val paint = createStrokePaint(matrix)
        buildPath(true).transformPath(matrix)
        // The stroke width goes through the same matrix as the path, so it scales along with the
        // wave.
        paint.strokeWidth = matrix.mapRadius(style.strokeWidth)
        // With two points, butt caps are used only when style.buttCap is set.
        paint.strokeCap = if (!style.buttCap || p.size != 2) StrokeCap.Round else StrokeCap.Butt
        // Opacity is clamped to at least 0.1, so the wave is never fully transparent.
        paint.alpha = style.opacity.coerceIn(0.1f, 1.0f)

        if (points2.size == 2) {
            // thin solid fill paint in the theme's primary color
            val paint2 = Paint()
            paint2.setColor(defaultUITheme.primaryColor.toArgb())
            paint2.strokeWidth = 4f
            paint2.style = PaintStyle.FILL

            val pth = Path()
            // The path is built in shape coordinates, starting at the first point, and mapped
            // through the matrix before drawing.
            val cps = buildWavePoints()
            // move to beginning
            if (cps.isNotEmpty()) {
                pth.moveTo(points2[0].x, points2[0].y)
                // Each element adds one cubic segment ending at its anchor.
                for (i in 0..<cps.size) {
                    val cp = cps.getOrNull(i) ?: continue
                    pth.curveTo(cp.bcpOut.x, cp.bcpOut.y, cp.bcpIn.x, cp.bcpIn.y,
                        cp.anchor.x, cp.anchor.y)
                }
                pth.transformPath(matrix)
                // how to make the line appears below?
                canvas.drawPath(pth, paint)
            }
        }
    }

    override fun getLabel(): String = "WaveShape"

    override fun copy(): Content = WaveShape()

    override fun drawOnCanvas(
        mind: Mind,
        canvas: androidx.compose.ui.graphics.Canvas,
        transformation: Transformation,
        config: CardDrawOptions
    ): Int {
        val tr0 = if (config.ignoreTransformation) Transformation() else transformation

        val p = points
        val points2 = ArrayList(p)
        // Returns 0 without drawing unless there are exactly two points; past this check it
        // returns 1, even when the wave list is empty.
        if (points2.size != 2) return 0

        val scaleX = tr0.scaleX
        val scaleY = tr0.scaleY
        val stepMatrix = Matrix()
        val matrix = Matrix()
        // Same matrix composition as drawToPdf, so both outputs place the wave the same way.
        matrix.timesAssign(localMatrix())
        stepMatrix.reset()
        val shapeTransformation = this.transformation
        stepMatrix.setTranslate(shapeTransformation.offsetX, shapeTransformation.offsetY)
        stepMatrix.preScale(shapeTransformation.scaleX, shapeTransformation.scaleY)
        matrix.timesAssign(stepMatrix)
        stepMatrix.reset()
        stepMatrix.setTranslate(-tr0.offsetX, -tr0.offsetY)
        stepMatrix.preScale(scaleX, scaleY)
        matrix.timesAssign(stepMatrix)

        val paint = createStrokePaint(matrix)
        buildPath(true).transformPath(matrix)
        paint.strokeWidth = matrix.mapRadius(style.strokeWidth)
        paint.strokeCap = if (!style.buttCap || p.size != 2) StrokeCap.Round else StrokeCap.Butt
        paint.alpha = style.opacity.coerceIn(0.1f, 1.0f)

        if (points2.size == 2) {
            // thin solid fill paint in the theme's primary color
            val paint2 = Paint()
            paint2.setColor(defaultUITheme.primaryColor.toArgb())
            paint2.strokeWidth = 4f
            paint2.style = PaintStyle.FILL

            val pth = androidx.compose.ui.graphics.Path()
            val cps = buildWavePoints()
            // move to beginning
            if (cps.isNotEmpty()) {
                pth.moveTo(points2[0].x, points2[0].y)
                for (i in 0..<cps.size) {
                    val cp = cps.getOrNull(i) ?: continue
                    // cubicTo takes control, control, end in the same order as curveTo in the PDF
                    // version.
                    pth.cubicTo(cp.bcpOut.x, cp.bcpOut.y, cp.bcpIn.x, cp.bcpIn.y,
                        cp.anchor.x, cp.anchor.y)
                }
                pth.transformPath(matrix)
                // how to make the line appears below?
                canvas.drawPath(pth, paint)
            }
        }
        return 1
    }

    companion object {
        @JvmStatic
        fun angleBetween(p1: PointF, p2: PointF): Double {
            // Direction from p1 to p2 in radians, in the range −PI..PI as returned by atan2.
            return atan2((p2.y - p1.y).toDouble(), (p2.x - p1.x).toDouble())
        }
    }

}
