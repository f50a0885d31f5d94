package app.geometry

/**
 * Hit tests of a stroke's segments against the segment an eraser or lasso moved along.
 */
object StrokeHitTester {
    /** Whether the segments (x1, y1)-(x2, y2) and (x3, y3)-(x4, y4) cross or touch. */
    fun segmentsIntersect(
        x1: Float, y1: Float, x2: Float, y2: Float,
        x3: Float, y3: Float, x4: Float, y4: Float,
    ): Boolean {
        val d1 = side(x3, y3, x4, y4, x1, y1)
        val d2 = side(x3, y3, x4, y4, x2, y2)
        val d3 = side(x1, y1, x2, y2, x3, y3)
        val d4 = side(x1, y1, x2, y2, x4, y4)
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) return true
        return (d1 == 0f && within(x3, y3, x4, y4, x1, y1)) ||
            (d2 == 0f && within(x3, y3, x4, y4, x2, y2)) ||
            (d3 == 0f && within(x1, y1, x2, y2, x3, y3)) ||
            (d4 == 0f && within(x1, y1, x2, y2, x4, y4))
    }

    // which side of the line a -> b the point p lies on (cross product)
    private fun side(ax: Float, ay: Float, bx: Float, by: Float, px: Float, py: Float): Float =
        (bx - ax) * (py - ay) - (by - ay) * (px - ax)

    // whether p, on the line a -> b, lies within the segment's box
    private fun within(ax: Float, ay: Float, bx: Float, by: Float, px: Float, py: Float): Boolean =
        px in minOf(ax, bx)..maxOf(ax, bx) && py in minOf(ay, by)..maxOf(ay, by)
}
