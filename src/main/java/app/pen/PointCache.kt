package app.pen

import com.dalneren.utils.PointF

/**
 * The edge points of a pencil stroke's outline, one front (left) and one back (right) point per
 * kept sample, and the edge curves drawn through them.
 */
class PointCache {
    /**
     * Both lists get one point per kept sample, so index i in each belongs to the same sample.
     */
    val frontPoints = ArrayList<PointF>()
    val backPoints = ArrayList<PointF>()

    /** Cleared when the outline must be built again from the first point. */
    var valid = false

    var frontCurve: SketchStroke? = null
    var rearCurve: SketchStroke? = null

    // The names the fountain pen gives the edge points, and what it keeps beside them
    val leftPoints: ArrayList<PointF> get() = frontPoints
    /**
     * leftPoints and rightPoints are frontPoints and backPoints themselves, not copies.
     */
    val rightPoints: ArrayList<PointF> get() = backPoints

    /**
     * complete is valid under another name. Setting either sets both.
     */
    var complete: Boolean
        get() = valid
        set(value) {
            valid = value
        }

    /** Set when the last segment ended in a sharp tip, so the next one starts with its extra edge points. */
    var sharpTip = false

    /** The outline's triangle mesh, dropped when the edge points are built again. */
    var meshIndices: ShortArray? = null
    /**
     * Forms one mesh together with meshIndices.
     */
    var meshVertices: FloatArray? = null
}
