package app.resources

import androidx.compose.ui.graphics.Path
import app.layout.Direction2
import com.dalneren.utils.PointF

/**
 * The geometry of a link line: from start to end, bent through knot as a quadratic curve.
 */
class Connector(val start: PointF, val end: PointF, val knot: PointF) {

    fun toPath(): Path = Path().apply {
        moveTo(start.x, start.y)
        // knot is the control point. The curve bends toward it but passes through it only when it
        // lies on the start–end line.
        quadraticTo(knot.x, knot.y, end.x, end.y)
    }

    /** The middle of the curve, where a link's label card sits. */
    val center: PointF get() = pointOnCurve(0.5f, start, end, knot)

    /** Where a card attached to the link sits: the middle of the curve. */
    val anchor: PointF get() = center

    /** The point the curve bends toward. */
    fun controlPoint(): PointF = knot

    /** The curve from start to end through knot. */
    fun curvePath(): Path = toPath()

    /** A line that runs from start to the knot's corner and on to end. */
    fun brokenPath(): Path = Path().apply {
        // Unlike the curve, the broken line passes through the knot itself.
        moveTo(start.x, start.y)
        lineTo(knot.x, knot.y)
        lineTo(end.x, end.y)
    }

    /** Where the arrow head of a broken line starts: its last corner. */
    fun brokenLineArrowStart(): PointF = knot

    /** Where the arrow head of a straight line starts: 98% of the way along it. */
    fun lineArrowStart(): PointF = PointF(start.x + (end.x - start.x) * 0.98f, start.y + (end.y - start.y) * 0.98f)

    /** start, end and knot as the PDF export names them. */
    val a: PointF get() = start
    /**
     * a, b and c return the very start, end and knot points, not copies.
     */
    val b: PointF get() = end
    val c: PointF get() = knot

    /** The control point of the curve (the PDF export's name for the knot). */
    fun midPoint(): PointF = knot

    /** Where a broken line's arrow starts (the PDF export's name). */
    fun quarterPoint(): PointF = brokenLineArrowStart()

    /** Where a straight line's arrow starts (the PDF export's name). */
    fun threeQuarterPoint(): PointF = lineArrowStart()

    companion object {
        /** The point on the curve at t, as the PDF export calls pointOnCurve. */
        fun interpolate(t: Float, start: PointF, end: PointF, control: PointF): PointF =
            pointOnCurve(t, start, end, control)

        /** The point at t (0..1) on the quadratic curve from start to end through control. */
        fun pointOnCurve(t: Float, start: PointF, end: PointF, control: PointF): PointF {
            // At t 0.5, each end weighs 0.25 and the control 0.5. Start (0,0), end (100,0) and
            // control (50,100) give (50,50): halfway to the control, not on it.
            val u = 1 - t
            return PointF(
                u * u * start.x + 2 * u * t * control.x + t * t * end.x,
                u * u * start.y + 2 * u * t * control.y + t * t * end.y,
            )
        }

        /**
         * The knot of a link whose ends sit on the given sides: it stays level with the end that
         * leaves sideways and in line with the end that leaves up or down.
         */
        fun defaultKnot(start: PointF, end: PointF, startSide: Direction2, endSide: Direction2): PointF {
            // Only LEFT and RIGHT count as sideways. Every other Direction2 counts as leaving up
            // or down.
            val startSideways = startSide == Direction2.LEFT || startSide == Direction2.RIGHT
            val endSideways = endSide == Direction2.LEFT || endSide == Direction2.RIGHT
            // When both ends are sideways or both vertical, the knot is the midpoint, which draws
            // the curve as a straight line. Start (0,0) and end (100,80) give (50,40).
            return when {
                // The start leaves sideways and the end vertically. For the points above, this
                // gives (100,0), an L corner.
                startSideways && !endSideways -> PointF(end.x, start.y)
                // The mirror case: the same points give (0,80).
                !startSideways && endSideways -> PointF(start.x, end.y)
                else -> PointF((start.x + end.x) / 2, (start.y + end.y) / 2)
            }
        }
    }

    // The name the selection tool (app.action.CardView) reads the knot by
    /** The point the line bends around. */
    val control: PointF get() = knot
}

/** The geometry of a link line, as the page names it. */
typealias LinkGeometry = Connector
