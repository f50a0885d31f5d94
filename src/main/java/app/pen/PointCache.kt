package app.pen

import com.dalneren.utils.PointF

/**
 * The edge points of a pencil stroke's outline, one front (left) and one back (right) point per
 * kept sample, and the edge curves drawn through them.
 */
class PointCache {
    val frontPoints = ArrayList<PointF>()
    val backPoints = ArrayList<PointF>()

    /** Cleared when the outline must be built again from the first point. */
    var valid = false

    var frontCurve: SketchStroke? = null
    var rearCurve: SketchStroke? = null
}
