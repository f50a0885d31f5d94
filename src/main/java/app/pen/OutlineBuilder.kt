package app.pen

import com.dalneren.utils.Utils

/**
 * Builds a stroke's outline from its samples one segment at a time; [state] holds where the
 * outline's edges have got to, and is dropped after each pass.
 */
class OutlineBuilder {
    /**
     * Null between passes, so each pass starts from a fresh state.
     */
    var state: OutlineState? = null

    companion object {
        /** The distance between the centres of two samples. */
        @JvmStatic
        fun distance(a: Sample, b: Sample): Float = Utils.pointDistance(a.x, a.y, b.x, b.y)
    }
}

/**
 * Where an outline pass has got to: the last sample it took and the end points of the left and
 * right edges of the last segment.
 */
class OutlineState {
    /**
     * Null until the pass has taken its first sample.
     */
    var lastSample: Sample? = null
    var leftX = 0f
    var leftY = 0f
    var rightX = 0f
    var rightY = 0f

    /** The last sample, as the fountain pen's outline reads it. */
    var lastPoint: Sample?
        get() = lastSample
        set(value) {
            // lastPoint and lastSample are one field, so writing either changes both.
            lastSample = value
        }
}
