package app.mindmap.ui

import com.dalneren.utils.PointF

/** Where the last pointer event on the board was, in screen pixels. */
object LastPoint {
    /**
     * A single point shared by every board; the last event to write it wins.
     */
    var point = PointF()
}
