package app.pen

import com.dalneren.utils.PointF
import com.dalneren.utils.Rect

/**
 * One point of a ballpoint stroke, with the area its segment dirties when drawn (null until the
 * stroke's path is built).
 */
class StrokePoint(x: Float = 0f, y: Float = 0f) : PointF(x, y) {
    /**
     * Null means the area this point's segment dirties is not yet known.
     */
    var bounds: Rect? = null
}
