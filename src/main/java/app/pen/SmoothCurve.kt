/*
 * Keeps one quadratic segment, with width carried as the z of each Vertex, and evaluates it.
 * advance seeds all four vertices from two samples, and addPoint or add slide the segment forward
 * one sample. updateControls moves the end toward the control. pointAt samples the curve using
 * startCtrl, endCtrl and startPoint as its three points in that order, while endPoint only feeds
 * the next step.
 */
package app.pen

import com.dalneren.utils.PointF
import com.dalneren.utils.Utils
import com.dalneren.utils.formats
import unnamed.Interpolator

class SmoothCurve {
    var endCtrl: Vertex? = Vertex()
    var startPoint: Vertex? = Vertex()
    var endPoint: Vertex? = Vertex()
    var startCtrl: Vertex? = Vertex()


    /**
     * With endPoint at (0, 0, width 2) and a new point (30, 0, 5), the old start and end become
     * the controls, startPoint becomes (13, 0, 3.3) and endPoint becomes (30, 0, 5). A null
     * startPoint or endPoint skips the shift.
     */
    fun addPoint(x: Float, y: Float, strokeWidth: Float) {
        val beg = startPoint
        val end = endPoint

        if (beg != null && end != null) {
            startCtrl?.copyFrom(beg)
            endCtrl?.copyFrom(end)

            val newStartX = smooth(end.x, x)
            val newStartY = smooth(end.y, y)
            val newStartWidth = smooth(end.z, strokeWidth)

            beg.set(newStartX, newStartY, newStartWidth)
        }

        endPoint?.set(x, y, strokeWidth)
    }

    fun add(cur: Sample) {
        addPoint(cur.x, cur.y, cur.width)
    }

    /**
     * Vertices are copied one by one, and a null vertex stays null in the copy.
     */
    fun copy(): SmoothCurve {
        val curve = SmoothCurve()
        curve.endCtrl = this.endCtrl?.copy()
        curve.startPoint = this.startPoint?.copy()
        curve.endPoint = this.endPoint?.copy()
        curve.startCtrl = this.startCtrl?.copy()
        return curve
    }


    /**
     * With startPoint at 13 and endPoint at 30, startCtrl becomes 13, endCtrl becomes smooth(30,
     * 13), about 22.6, and startPoint becomes 30.
     */
    fun updateControls() {
        this.startPoint?.let {
            this.startCtrl?.copyFrom(it)
        }
        val end = this.endPoint
        val startCtrl = this.startCtrl
        if (end != null && startCtrl != null) {
            val newEndX = smooth(end.x, startCtrl.x)
            val newEndY = smooth(end.y, startCtrl.y)
            val newEndWidth = smooth(end.z, startCtrl.z)

            this.endCtrl?.set(newEndX, newEndY, newEndWidth)
            this.startPoint?.copyFrom(end)
        }
    }

    fun pointAt(f: Float): Sample {
        var t = f
        // A t that Utils.isFloatEqual treats as 0 is raised to 0.01.
        if (Utils.isFloatEqual(t, 0f)) {
            t = 0.01f
        }
        val point = Sample()
        val ctrl = this.startCtrl
        val ctrl2 = this.endCtrl
        val point2 = this.startPoint
        // x falls back to 0 when a vertex is null, but y and width use !!, so a null vertex throws
        // there.
        val x = if (ctrl != null && ctrl2 != null && point2 != null) {
            CurveMath.quadVertex(t, ctrl, ctrl2, point2).x
        } else {
            0f
        }
        val y = CurveMath.quadVertex(t, startCtrl!!, endCtrl!!, startPoint!!).y
        val width = Interpolator.interpolate(startPoint!!.z, startCtrl!!.z, t, startCtrl!!.z)
        point.x = x
        point.y = y
        point.width = width
        return point
    }

    fun advance(last: Sample, cur: Sample) {
        val lastX = last.x
        val lastY = last.y
        val lastWidth = last.width
        val currentX = cur.x
        val currentY = cur.y
        val currentWidth = cur.width


        // With last at 0 and cur at 30, startPoint becomes 13, endCtrl becomes smooth(0, 13),
        // about 5.63, and endPoint becomes 30.
        startCtrl?.set(lastX, lastY, lastWidth)
        val startXNew = smooth(lastX, currentX)
        val startYNew = smooth(lastY, currentY)
        val startWidthNew = smooth(lastWidth, currentWidth)

        startPoint?.set(startXNew, startYNew, startWidthNew)

        val endXNew = smooth(lastX, startXNew)
        val endYNew = smooth(lastY, startYNew)
        val endWidthNew = smooth(lastWidth, startWidthNew)


        endCtrl?.set(endXNew, endYNew, endWidthNew)
        endPoint?.set(currentX, currentY, currentWidth)

    }

    companion object {
        /**
         * Moves 1.3/3, about 43 percent, of the way from start to end, so smooth(0, 30) is 13.
         */
        fun smooth(start: Float, end: Float): Float {
            return start + (end - start) * 1.3f / 3f
        }
    }

    object CurveMath {
        /**
         * Computes a quadratic Bezier with weights (1 - t) squared, 2t(1 - t) and t squared, so t
         * 0.5 gives 0.25, 0.5 and 0.25.
         */
        fun quadPoint(t: Float, p0: PointF, p1: PointF, p2: PointF): PointF {
            val point = PointF()
            val omt = 1f - t
            val omt2 = omt * omt
            val t2 = t * t

            point.x = p0.x * omt2 + p1.x * (2f * t * omt) + p2.x * t2

            point.y = p0.y * omt2 + p1.y * (2f * t * omt) + p2.y * t2

            return point
        }

        /**
         * Applies the same weights to x and y only. z is ignored, and the returned width stays at
         * Sample's default of 1, which pointAt then sets.
         */
        fun quadVertex(t: Float, p0: Vertex, p1: Vertex, p2: Vertex): Sample {
            val point = Sample()

            val w0 = 1f - t
            val w1 = 2f * t * w0
            val w2 = t * t

            point.x = p0.x * (w0 * w0) + p1.x * w1 + p2.x * w2
            point.y = p0.y * (w0 * w0) + p1.y * w1 + p2.y * w2


            return point
        }

        // The pencil stroke's end caps
        /**
         * The value [fraction] of the way from [start] to [target]; with fraction 2 this is the
         * control point that makes a quadratic between two points at [start] on average pass
         * through [target].
         */
        fun controlPoint(target: Float, start: Float, fraction: Float, fallback: Float): Float =
            Interpolator.interpolate(target, start, fraction, fallback)
    }

    class Vertex {
        var x = 0f

        var y = 0f

        var z = 0f


        fun copy(): Vertex {
            val copy = Vertex()
            copy.x = this.x
            copy.y = this.y
            copy.z = this.z
            return copy
        }

        fun set(x: Float, y: Float, z: Float) {
            this.x = x
            this.y = y
            this.z = z
        }

        fun copyFrom(p: Vertex) {
            this.x = p.x
            this.y = p.y
            this.z = p.z
        }

        /**
         * Only x and y are printed; z is left out.
         */
        override fun toString(): String {

            return String.formats("(%.02f, %.02f)", x, y)
        }
    }

    // The names the pencil stroke's eraser split calls the curve by
    fun begin(last: Sample, cur: Sample) = advance(last, cur)
    fun append(cur: Sample) = add(cur)
    fun appendPoint(x: Float, y: Float, strokeWidth: Float) = addPoint(x, y, strokeWidth)
    fun prepare() = updateControls()
    fun sampleAt(t: Float): Sample = pointAt(t)
}
