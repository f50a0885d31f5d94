package app.dialog

import com.dalneren.utils.PointF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * What the shape recognizer (ShapeDetectTask) found in a pen stroke.
 */
enum class ShapeType {
    Unknown, Line, Curve, Rect, Ellipse, Circle, Triangle
}

/** Straight-line distance between two points. */
fun PointF.distance(other: PointF): Float = distanceTo(other)

/** Cross product of the turn a -> b -> c: zero on a straight run, its sign gives the turn's side. */
fun crossProduct(a: PointF, b: PointF, c: PointF): Float =
    (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x)

/**
 * Convex hull of the points (Andrew's monotone chain), counter-clockwise in a y-up frame, without
 * repeating the first point; three points or fewer come back as they are.
 */
fun convexHull(points: List<PointF>): List<PointF> {
    // Three points or fewer come back unsorted and as given, duplicates included.
    if (points.size <= 3) return points
    val sorted = points.sortedWith(compareBy<PointF> { it.x }.thenBy { it.y })
    val lower = ArrayList<PointF>()
    for (p in sorted) {
        // Using <= 0 also pops collinear points, so only true corners stay on the hull.
        while (lower.size >= 2 && crossProduct(lower[lower.size - 2], lower.last(), p) <= 0f) lower.removeAt(lower.lastIndex)
        lower.add(p)
    }
    val upper = ArrayList<PointF>()
    for (p in sorted.asReversed()) {
        while (upper.size >= 2 && crossProduct(upper[upper.size - 2], upper.last(), p) <= 0f) upper.removeAt(upper.lastIndex)
        upper.add(p)
    }
    // Each chain ends on the point the other starts with; dropping both last points stops either
    // from repeating.
    lower.removeAt(lower.lastIndex)
    upper.removeAt(upper.lastIndex)
    return lower + upper
}

/** Area enclosed by the points taken as a closed polygon (shoelace formula), always positive. */
fun List<PointF>.polygonArea(): Float {
    // Fewer than three points enclose no area.
    if (size < 3) return 0f
    var sum = 0f
    for (i in indices) {
        val p = this[i]
        val q = this[(i + 1) % size]
        sum += p.x * q.y - q.x * p.y
    }
    // abs makes the result independent of winding: a unit square gives 1 either way.
    return abs(sum) / 2f
}

/**
 * Drops the corners of a closed polygon that hardly matter: a corner closer than [minDistance] to
 * the previous kept corner, or one whose direction turns by less than [minAngle] degrees, until
 * none is left to drop (at least three corners stay).
 */
fun removeFlatPoints(polygon: List<PointF>, minDistance: Float, minAngle: Float): List<PointF> {
    val result = ArrayList(polygon)
    var changed = true
    // The loop stops at three corners. The scan restarts after each removal, so the neighbours of
    // a removed corner are checked again.
    while (changed && result.size > 3) {
        changed = false
        for (i in result.indices) {
            val prev = result[(i - 1 + result.size) % result.size]
            val cur = result[i]
            val next = result[(i + 1) % result.size]
            // prev is always a kept corner, because removed corners are already gone from result.
            if (prev.distance(cur) < minDistance || turnAngle(prev, cur, next) < minAngle) {
                result.removeAt(i)
                changed = true
                break
            }
        }
    }
    return result
}

// degrees by which the direction a -> b turns to b -> c
private fun turnAngle(a: PointF, b: PointF, c: PointF): Float {
    val ux = b.x - a.x
    val uy = b.y - a.y
    val vx = c.x - b.x
    val vy = c.y - b.y
    val len = sqrt(ux * ux + uy * uy) * sqrt(vx * vx + vy * vy)
    // A zero-length side, such as a repeated point, counts as no turn, so its corner is dropped as
    // flat.
    if (len == 0f) return 0f
    // Rounding can push the ratio just past ±1, where acos gives NaN. A straight run gives 0 and a
    // right angle gives 90.
    val cos = ((ux * vx + uy * vy) / len).coerceIn(-1f, 1f)
    return Math.toDegrees(acos(cos).toDouble()).toFloat()
}
