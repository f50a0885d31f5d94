package app.pen

import com.dalneren.utils.PointF
import com.dalneren.utils.isZero
import kotlin.math.max
import kotlin.math.min

/*
Helper to calculate the first point where a line intersects a path consisting of
individual line segments
*/
object LineIntersector {
    // line according to parametric formula: P = P0 + t(P1 - P0))
    class IntersectionResult(val points: ArrayList<PointF>, val intersects: Boolean) {

        /**
         * Two results are equal only when both the flag and the point list match; the points are
         * compared element by element in order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IntersectionResult) return false
            return intersects == other.intersects && points == other.points
        }

        override fun hashCode(): Int {
            return points.hashCode() + intersects.hashCode() * 31
        }

        override fun toString(): String {
            return "IntersectionResult(intersects=$intersects, points=$points)"
        }
    }

    /**
     * Scans the path's consecutive segments in order and stops at the first one the line crosses,
     * so the result holds at most one point.
     */
    fun intersectPath(path: ArrayList<PointF>, lineStart: PointF, lineEnd: PointF): IntersectionResult {
        // A path of zero or one point has no segment, so the result is empty and does not
        // intersect.
        if (path.size < 2) return IntersectionResult(ArrayList(), false)
        val pathPoints = ArrayList<PointF>()
        for (idx in 0 until path.size - 1) {
            val p1 = path[idx]
            val p2 = path[idx + 1]

            // bounding boxes of the path segment and the line overlap (result is not used)
            val overlaps = max(p1.x, p2.x) >= min(lineStart.x, lineEnd.x) &&
                max(lineStart.x, lineEnd.x) >= min(p1.x, p2.x) &&
                max(p1.y, p2.y) >= min(lineStart.y, lineEnd.y) &&
                max(lineStart.y, lineEnd.y) >= min(p1.y, p2.y)

            // denominator
            val denom = (p2.x - p1.x) * (lineEnd.y - lineStart.y) - (p2.y - p1.y) * (lineEnd.x - lineStart.x)
            // The flag is not checked; for parallel or collinear segments the divisions below
            // yield infinity or NaN, which fail the range test, so such segments never count as
            // hits.
            val iszero = isZero(denom)

            // t -> path segment, s -> line
            val t = ((p1.y - lineStart.y) * (lineEnd.x - lineStart.x) - (p1.x - lineStart.x) * (lineEnd.y - lineStart.y)) / denom
            // Both parameters lie in 0..1 only when the crossing falls inside the segment and
            // inside the line. Segment (0,0)-(2,0) and line (1,-1)-(1,1) give t=0.5, s=0.5, hit
            // (1,0).
            val s = ((p1.y - lineStart.y) * (p2.x - p1.x) - (p1.x - lineStart.x) * (p2.y - p1.y)) / denom

            // intersection ?
            val result = if (t.toDouble() in 0.0..1.0 && s.toDouble() in 0.0..1.0) {
                PointF(p1.x + (p2.x - p1.x) * t, p1.y + (p2.y - p1.y) * t)
            } else null

            if (result != null) {
                // only the first intersection is kept
                pathPoints.add(result)
                break
            }
        }
        // The flag follows from whether a point was found.
        return IntersectionResult(pathPoints, !pathPoints.isEmpty())
    }
}
