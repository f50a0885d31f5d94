package app.pen

import com.dalneren.utils.Rect

class MindPoint(point: Sample) {
    val x = point.x
    val y = point.y
    val bounds = Rect(point.boundsOrDefault())
    var angle:Float = Float.NaN

    init {
        // The sample's width is stored as the angle.
        angle = point.width
    }

    // The snapshot's width, as the pencil stroke names it
    var radius: Float
        get() = angle
        set(value) {
            angle = value
        }
}
