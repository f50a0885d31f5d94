package app.pen

import com.dalneren.utils.PointF

/** Where a line crosses a stroke given as its points (see LineIntersector). */
object Intersections {
    /** The points where the line crosses the stroke; empty when it does not. */
    class Result(val hits: List<PointF>)

    /** Crossings of the line from [start] to [end] with the stroke through [points]. */
    fun find(points: ArrayList<PointF>, start: PointF, end: PointF): Result =
        Result(LineIntersector.intersectPath(points, start, end).points)
}
