package app.element

import com.dalneren.utils.PointF

/**
 * Copies of a shape's point lists, so that a stored state never shares points with the shape.
 */
object PointLists {
    /**
     * A new PointF per entry, so moving the shape's points leaves the copy unchanged.
     */
    fun copy(points: List<PointF>): ArrayList<PointF> = points.mapTo(ArrayList(points.size)) { PointF(it.x, it.y) }
}
